/*
 * Declares a search service that serves paged search results and manages document enrichment.
 * Documents are named by a repository-name string, content arrives as an InputStream with string
 * metadata, and an enrichedByID names the enrichment.
 */
package com.zaldetra.arsys.rx.services.search;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

import java.io.InputStream;
import java.util.Map;

public interface SearchService {
    DataPage getSearchDataPage(DataPageQueryParameters params);

    void enrichDocument(String repositoryNameDocument,
        Map<String, String> enrichmentMetaData, InputStream content);

    /**
     * Unlike enrichDocument, it also takes the enrichedByID of an existing enrichment, along with
     * the new metadata and content.
     */
    void reEnrichDocument(String repositoryNameDocument, String enrichedByID,
        Map<String, String> enrichmentMetaData, InputStream content);
    
    /**
     * Needs only the document name and the enrichedByID, with no metadata or content.
     */
    void deleteEnrichedDocument(String repositoryNameDocument, String enrichedByID);
    String getDocumentId(String repositoryNameDocument, String fileFullPath);
}
