/*
 * Declares attachment lookup and removal by record definition name, record id and attachment name,
 * alongside the inherited String-keyed CRUD operations.
 */
package com.zaldetra.arsys.rx.services.record.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;

public interface AttachmentRepository extends CrudRepository<Attachment, String> {

	Attachment getAttachment(String recordDefinitionName, String recordId, String name);
	
	void deleteAttachment(String recordDefinitionName, String recordId, String name);
	
}
