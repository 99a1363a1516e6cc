/*
 * Contract for a licensable cognitive service covering three areas: text classification against
 * trained data sets, chat workspaces and messaging, and document search over collections. It only
 * declares methods; implementations decide how each call reaches the backend.
 */
package com.zaldetra.arsys.rx.services.cognitive;

import com.zaldetra.arsys.rx.services.action.domain.ActionParameter;
import com.zaldetra.arsys.rx.services.action.domain.TrainingDataSetDescriptorNameIdConverter;
import com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition;
import com.zaldetra.arsys.rx.services.chat.domain.ChatRequest;
import com.zaldetra.arsys.rx.services.chat.domain.ChatResponse;
import com.zaldetra.arsys.rx.services.chat.domain.ChatbotApplicationConfiguration;
import com.zaldetra.arsys.rx.services.cognitive.domain.ClassifiedClass;
import com.zaldetra.arsys.rx.services.cognitive.domain.CognitiveServiceType;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.license.LicensableService;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.hibernate.validator.constraints.NotBlank;

public interface CognitiveService extends LicensableService {
  /**
   * Exposed as an action; the argument is bound from the action input absoluteTrainingDataSetName
   * and must not be blank.
   */
  void trainCognitiveService(@NotBlank @ActionParameter(name = "absoluteTrainingDataSetName") String suggestorCombinedName);
  /**
   * The data set name goes through TrainingDataSetDescriptorNameIdConverter when persisted, and
   * both arguments must be non-blank; the result is an array of category strings.
   */
  String[] suggestCategory(
      @NotBlank @ActionParameter(name = "trainingDataSetName", persistenceConverter = TrainingDataSetDescriptorNameIdConverter.class) String trainingDataSetName,
  		@NotBlank @ActionParameter(name = "textToClassify") String textToClassify);
  List<ClassifiedClass> suggestCategories(String modelKey, String textToClassify);
  void ping(String service, String cs, CognitiveServiceType svcType);
  
  /**
   * These two map between a training data set name and its descriptor id, in each direction.
   */
  String getTrainingDataSetDescriptorId(String trainingDataSetName);
  String getTrainingDataSetName(String trainingDataSetId);
  /**
   * Chat workspaces are reached through two overload sets: one keyed by a
   * ChatbotApplicationConfiguration with raw workspace strings, the other, at the end, by a
   * ChatDefinition or a workspace id.
   */
  ChatResponse message(ChatbotApplicationConfiguration chatbotApplication, ChatRequest chatRequest);
  String createChatWorkspace(String workspace);
  String getChatWorkspace(ChatbotApplicationConfiguration chatbotApplicationConfiguration);
  void updateChatWorkspace(ChatbotApplicationConfiguration chatbotApplicationConfiguration, String workspace);
  void deleteChatWorkspace(ChatbotApplicationConfiguration chatbotApplicationConfiguration);
  
  DataPage search(DataPageQueryParameters queryParams, String filters, String queryText);
  String createDocument(String collectionId, Map<String, String> documentParameters, InputStream content);
  void updateDocument(String collectionId, String documentId, Map<String, String> documentParameters, InputStream content);
  void deleteDocument(String collectionId, String documentId);
  String getDocumentId(String collectionId, String documentName);
  
	String createChatWorkspace(ChatDefinition chatDefinition);
	void updateChatWorkspace(ChatDefinition chatDefinition);
	void deleteChatWorkspace(String workspaceId);
}
