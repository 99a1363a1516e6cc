/*
 * Stand-in for the platform's CognitiveService (see README, "The stand-in host"). Its training data sets, texts
 * with their categories, come from the data file of the setting "cognitive.trainingData" and are kept in memory.
 * Suggestions need a trained data set; they rank its categories by how many of the text's words their texts
 * share (confidence = shared words / words of the text). Ping accepts the credentials of the settings
 * "cognitive.userName" and "cognitive.password".
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.cognitive.domain.ClassifiedClass;
import com.zaldetra.arsys.rx.services.cognitive.domain.CognitiveServiceType;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StandInCognitiveService {

    /** Words of each category's texts, by category, by training data set name. */
    private final Map<String, Map<String, Set<String>>> wordsByCategoryByDataSet = new LinkedHashMap<>();

    private final Set<String> trainedDataSets = ConcurrentHashMap.newKeySet();

    private final String userName;

    private final String password;

    public StandInCognitiveService(Map<String, List<Map<String, String>>> trainingData, String userName,
            String password) {
        trainingData.forEach((dataSet, texts) -> {
            Map<String, Set<String>> wordsByCategory = new LinkedHashMap<>();
            for (Map<String, String> text : texts) {
                wordsByCategory.computeIfAbsent(text.get("category"), category -> new HashSet<>())
                        .addAll(StandInChatService.words(text.get("text")));
            }
            wordsByCategoryByDataSet.put(dataSet, wordsByCategory);
        });
        this.userName = userName;
        this.password = password;
    }

    public void trainCognitiveService(String trainingDataSetName) {
        dataSet(trainingDataSetName);
        trainedDataSets.add(trainingDataSetName);
    }

    public List<ClassifiedClass> suggestCategories(String trainingDataSetName, String textToClassify) {
        Map<String, Set<String>> wordsByCategory = dataSet(trainingDataSetName);
        if (!trainedDataSets.contains(trainingDataSetName)) {
            throw new RxServicesException(12109, trainingDataSetName + " is not trained");
        }
        Set<String> words = StandInChatService.words(textToClassify);
        List<ClassifiedClass> classes = new ArrayList<>();
        wordsByCategory.forEach((category, categoryWords) -> classes.add(new ClassifiedClass(category,
                words.isEmpty() ? 0 : words.stream().filter(categoryWords::contains).count() / (double) words.size())));
        classes.sort(Comparator.comparingDouble(ClassifiedClass::getConfidence).reversed());
        return classes;
    }

    public void ping(String userName, String password, CognitiveServiceType serviceType) {
        if (!this.userName.equals(userName) || !this.password.equals(password)) {
            throw new RxServicesException(12123, serviceType.getName() + ": the credentials are not accepted");
        }
    }

    private Map<String, Set<String>> dataSet(String name) {
        Map<String, Set<String>> wordsByCategory = wordsByCategoryByDataSet.get(name);
        if (wordsByCategory == null) {
            throw new RxServicesException(12110, name);
        }
        return wordsByCategory;
    }
}
