/*
 * Turns each multipart form field except commandInstance into an Attachment and puts it in the
 * caller's input map under the field name. Only the first body part of each field is read. Its
 * stream is read fully into memory and then closed. Each attachment carries only the file name and
 * the bytes, with the record definition and instance left null and the field id left 0. An empty
 * form adds nothing.
 */
package com.zaldetra.arsys.rx.application.process.command;

import com.zaldetra.arsys.rx.application.internal.RxApplicationException;
import com.zaldetra.arsys.rx.services.common.Command;
import com.zaldetra.arsys.rx.services.record.domain.Attachment;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.glassfish.jersey.media.multipart.ContentDisposition;
import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

public abstract class ProcessInstanceCommand
        extends Command
{
    protected void addAttachmentsInInputValues(FormDataMultiPart multiPart, Map<String, Object> inputValues)
    {
        Map<String, List<FormDataBodyPart>> attachmentMap = multiPart.getFields();
        for (Map.Entry<String, List<FormDataBodyPart>> attachmentPart : attachmentMap.entrySet())
        {
            // The command payload itself is not an attachment.
            if (attachmentPart.getKey().equals("commandInstance")) {
                continue;
            }

            // Any further parts sent under the same field name are ignored.
            FormDataBodyPart formDataInfo = attachmentPart.getValue().get(0);
            String paramName = attachmentPart.getKey();
            ContentDisposition fileFormDataContentDisposition = formDataInfo.getContentDisposition();
            InputStream formattedFieldStream = formDataInfo.getValueAs(InputStream.class);
            String fileName = fileFormDataContentDisposition.getFileName();

            String recordDefinitionName = null;
            String recordInstanceId = null;
            int attachmentFieldId = 0;

            byte[] content = null;

            // A read failure becomes RxApplicationException; the finally block closes the stream
            // whether or not the read succeeds.
            try { content = IOUtils.toByteArray(formattedFieldStream);
            } catch (IOException e) {
                throw new RxApplicationException(8790, e, new Object[0]);
            } finally {
                IOUtils.closeQuietly(formattedFieldStream);
            }
            Attachment attachment =
                    new Attachment(recordDefinitionName, recordInstanceId, fileName, attachmentFieldId, content);

            // Map.put replaces any value the caller already stored under this field name.
            inputValues.put(paramName, attachment);
        }
    }
}
