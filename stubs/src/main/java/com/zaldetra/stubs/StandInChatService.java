/*
 * Stand-in for the platform's ChatService (see README, "The stand-in host"): chat definitions in memory, one per
 * bundle; training marks a definition trained. A chat event posted to the webhook for a chat application (the id
 * of its bundle) is answered from that bundle's trained definition: the response of the first dialog node whose
 * intent has an example sharing a word with the message. The message and the answer are kept in the chat's
 * history. The default chat application configuration record is made once per bundle and provider; the providers
 * are those of the setting "chat.providers".
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition;
import com.zaldetra.arsys.rx.services.chat.domain.ChatEventRequest;
import com.zaldetra.arsys.rx.services.chat.domain.ChatText;
import com.zaldetra.arsys.rx.services.chat.domain.DialogNodeDefinition;
import com.zaldetra.arsys.rx.services.chat.domain.IntentDefinition;
import com.zaldetra.arsys.rx.services.cognitive.domain.TrainingStatus;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.record.domain.RecordInstance;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInChatService {

    static final String CONFIGURATION_RECORD_DEFINITION = "Chatbot Application Configuration";

    static final int BUNDLE_ID_FIELD = 536870913;

    static final int PROVIDER_FIELD = 536870914;

    static final int CHAT_APPLICATION_ID_FIELD = 536870915;

    static final int WORKSPACE_ID_FIELD = 536870916;

    private final Set<String> providers;

    private final Map<String, ChatDefinition> definitionsByBundle = new ConcurrentHashMap<>();

    private final Map<String, RecordInstance> configurations = new ConcurrentHashMap<>();

    private final Map<String, List<ChatText>> historyByBundle = new ConcurrentHashMap<>();

    public StandInChatService(String providers) {
        this.providers = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(providers.trim().split("\\s*,\\s*"))));
    }

    public ChatDefinition getChatDefinition(String name) {
        ChatDefinition definition = definitionsByBundle.get(bundleId(name));
        if (definition == null) {
            throw new RxServicesException(13010, name);
        }
        return definition;
    }

    public void createChatDefinition(ChatDefinition definition) {
        if (definitionsByBundle.putIfAbsent(bundleId(definition.getName()), definition) != null) {
            throw new RxServicesException(13011, definition.getName());
        }
    }

    public void updateChatDefinition(ChatDefinition definition, boolean overwrite) {
        getChatDefinition(definition.getName());
        definitionsByBundle.put(bundleId(definition.getName()), definition);
    }

    public void deleteChatDefinition(String name) {
        getChatDefinition(name);
        definitionsByBundle.remove(bundleId(name));
    }

    public void trainChatDefiniton(String bundleId) {
        ChatDefinition definition = getChatDefinition(bundleId);
        definition.setStatus(TrainingStatus.TRAINED);
        definition.setLastTrainTime(new Date());
    }

    public Set<String> getAvailableChatbotProviders() {
        return providers;
    }

    public RecordInstance getDefaultChatApplicationConfigurationRecord(String bundleId, String chatbotProvider) {
        checkProvider(chatbotProvider);
        ChatDefinition definition = getChatDefinition(bundleId);
        return configurations.computeIfAbsent(bundleId + "/" + chatbotProvider, key -> {
            RecordInstance record = new RecordInstance(CONFIGURATION_RECORD_DEFINITION, UUID.randomUUID().toString());
            record.setFieldValue(BUNDLE_ID_FIELD, bundleId);
            record.setFieldValue(PROVIDER_FIELD, chatbotProvider);
            record.setFieldValue(CHAT_APPLICATION_ID_FIELD, bundleId);
            record.setFieldValue(WORKSPACE_ID_FIELD, definition.getGuid());
            return record;
        });
    }

    public String handleChatEvent(String chatbotProvider, ChatEventRequest request, String chatApplicationId) {
        checkProvider(chatbotProvider);
        ChatDefinition definition = getChatDefinition(chatApplicationId);
        if (definition.getStatus() != TrainingStatus.TRAINED) {
            throw new RxServicesException(13017, definition.getName());
        }
        String message = message(request.getRequestBody());
        String answer = answer(definition, words(message));
        List<ChatText> history = historyByBundle.computeIfAbsent(bundleId(chatApplicationId),
                key -> Collections.synchronizedList(new ArrayList<>()));
        history.add(new ChatText(chatbotProvider, message));
        history.add(new ChatText(definition.getName(), answer));
        return answer;
    }

    private static String answer(ChatDefinition definition, Set<String> messageWords) {
        if (definition.getDialogNodeDefinitions() == null || definition.getIntentDefinitions() == null) {
            return null;
        }
        for (DialogNodeDefinition node : definition.getDialogNodeDefinitions()) {
            for (IntentDefinition intent : definition.getIntentDefinitions()) {
                if (intent.getName() != null && intent.getName().equals(node.getIntent())
                        && intent.getExamples() != null
                        && intent.getExamples().stream().anyMatch(e -> !Collections.disjoint(words(e), messageWords))) {
                    return node.getResponse();
                }
            }
        }
        return null;
    }

    /** The text of a provider's event: the first "text" of a JSON body, the "text" of a form, else the body. */
    private static String message(String body) {
        if (body == null) {
            return "";
        }
        try {
            JsonNode text = new ObjectMapper().readTree(body).findValue("text");
            return text == null ? "" : text.asText();
        } catch (IOException notJson) {
            for (String pair : body.split("&")) {
                if (pair.startsWith("text=")) {
                    try {
                        return URLDecoder.decode(pair.substring(5), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return body;
        }
    }

    static Set<String> words(String text) {
        Set<String> words = new LinkedHashSet<>(Arrays.asList(text.toLowerCase().split("\\W+")));
        words.remove("");
        return words;
    }

    private void checkProvider(String chatbotProvider) {
        if (!providers.contains(chatbotProvider)) {
            throw new RxServicesException(13502, chatbotProvider);
        }
    }

    /** Definitions are kept per bundle: a name "bundle:chat" and the bundle id itself both find the bundle's. */
    private static String bundleId(String name) {
        String absoluteName = Definition.buildAbsoluteName(name);
        return absoluteName.contains(":") ? Definition.getBundleIdFromDefinitionName(absoluteName) : absoluteName;
    }
}
