/*
 * Declares the operations a machine learning backend implementation must supply: classifier
 * training and category suggestion, training-data CSV checks, data-set and document management
 * with paged search, and chat workspace handling. The interface holds no state or logic of its
 * own, so callers reach each operation through an implementation. getMachineLearningProvider
 * reports which MachineLearningProvider that implementation serves.
 */
package com.zaldetra.arsys.rx.services.cognitive.repository;

import com.zaldetra.arsys.rx.services.chat.domain.ChatDefinition;
import com.zaldetra.arsys.rx.services.chat.domain.ChatRequest;
import com.zaldetra.arsys.rx.services.chat.domain.ChatResponse;
import com.zaldetra.arsys.rx.services.chat.domain.ChatbotApplicationConfiguration;
import com.zaldetra.arsys.rx.services.cognitive.domain.ClassifiedClass;
import com.zaldetra.arsys.rx.services.cognitive.domain.CognitiveServiceType;
import com.zaldetra.arsys.rx.services.cognitive.domain.MachineLearningProvider;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Contract for all cognitive services repository to implement.
 *
 */
public interface MachineLearningRepository {

    void init();

    MachineLearningProvider getMachineLearningProvider();

    void trainCognitiveService(String classifierId);

    /**
     * Takes the same two String arguments as suggestCategories below, but returns plain strings
     * rather than ClassifiedClass objects.
     */
    String[] suggestCategory(String cognitiveServiceProperties, String classifier);

    List<ClassifiedClass> suggestCategories(String cognitiveServiceProperties, String classifier);

    void validateDeveloperID(String serverUrl);

    void deleteClassifierFromMachineLearningProvider(String serviceName);

    /**
     * Callers get a File back, and the contract does not require it to be the argument passed in,
     * so later steps should use the returned File.
     */
    File validateTrainingDataCSVFile(File trainingData);

    /**
     * Reads the same kind of training File and returns each String key mapped to a List of
     * Strings.
     */
    Map<String, List<String>> getCategoryMapFromCSVFile(File trainingData);

    void ping(String serverUrl, String apikey, CognitiveServiceType type);

    String getDeveloperId();
    
    String getTrainingDataSetDescriptorId(String version);
    
    String getTrainingDataSetName(String serviceName);
    
    String getTrainingDataSetDataSource(String serviceName);
    
    void checkTrainingStatus(String classifierId);

    ChatResponse message(ChatbotApplicationConfiguration config, ChatRequest chatRequest);

    /**
     * Chat workspaces come in paired forms. Create takes a config name here or a ChatDefinition
     * below. Update and delete take either a ChatbotApplicationConfiguration or a ChatDefinition
     * or name.
     */
    String createChatWorkspace(String configName);

    String getChatWorkspace(ChatbotApplicationConfiguration config);

    void updateChatWorkspace(ChatbotApplicationConfiguration applicationDefinition, String intents);
    
    void deleteChatWorkspace(ChatbotApplicationConfiguration applicationDefinition);

    int getMaxNumberOfTrainingRecordsPerFile();

    void validateUpdateIfStatusTraining(String classifierId);

    String createDataSet(String name, String descriptorId);

    void updateDataSet(String classifierId, String descriptorId);

    void deleteDataSet(String classifierId);

    /**
     * Returns the new document's String id, which updateDocument and deleteDocument take back;
     * getDocumentId and getDocumentIds can also look such ids up by file path.
     */
    String createDocument(String dataSetId, Map<String, String> documentMetaData, InputStream fileContent);

    void updateDocument(String classifierId, String documentId, Map<String, String> documentMetaData,
            InputStream fileContent);

    void deleteDocument(String dataSetId, String documentId);

    /**
     * Returns a DataPage holding a total size and a data list for the given query parameters, data
     * set and path.
     */
    DataPage search(DataPageQueryParameters dataPageQueryParameters, String dataSetId, String path);

    String getDocumentId(String dataSetId, String filepath);

    List<String> getDocumentIds(String dataSetId, String filepath);

    /**
     * Batch form of getDocumentIds: one data set and many file paths, with results grouped under
     * String keys.
     */
    Map<String, List<String>> getDocumentIdsByDataSetId(String dataSetId, List<String> filePaths);

    String createChatWorkspace(ChatDefinition chatDefinition);

    void updateChatWorkspace(ChatDefinition chatDefinition);

    void deleteChatWorkspace(String name);

    void checkChatTrainingStatus(String workspaceId);


}
