/*
 * Exposes REST endpoints that read, create and delete text templates by name. Each endpoint passes
 * its work to a TextTemplateService fetched from ServiceLocator on every call. Reads run in a
 * read-only transaction with Guest access. Writes need a ValidUser in a writable transaction. GET
 * and DELETE declare error code 13503 for a missing template.
 */
package com.zaldetra.arsys.rx.application.template;

import com.zaldetra.arsys.rx.application.common.RxRestError;
import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.common.RestfulResource;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.AuthorizationLevel;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod.LicensingLevel;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;
import com.zaldetra.arsys.rx.services.template.TextTemplateService;
import com.zaldetra.arsys.rx.services.template.domain.TextTemplate;

import java.net.URI;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * JAX-RS Resource for TextTemplate
 */
@Path("rx/application/texttemplate")
public class TextTemplateResource implements RestfulResource {
  
  /**
   * Holds the service most recently fetched by getTextTemplateService; it is reassigned on every
   * call rather than cached once.
   */
  private TextTemplateService textTemplateService;
  
  
  private TextTemplateService getTextTemplateService() {
    // Because the lookup runs on each request, a service registered with ServiceLocator after this
    // resource was built is still picked up.
    textTemplateService = ServiceLocator.getTextTemplateService();
    return textTemplateService;
  }
    
  /**
   * Get the text template.
   * 
   * @param uriInfo The request URI information
   * @param templateName The template name
   * @return The matching template
   */
  @GET
  @Path("/{templateName}")
  @Produces(MediaType.APPLICATION_JSON)
  @RxInstanceTransactional(readOnly = true)
  @AccessControlledMethod(authorization = AuthorizationLevel.Guest, promoteStructAdmin = true, 
      licensing = LicensingLevel.Application, checkSchemaForSpecialAccess = true)
  @RxRestError(notFoundErrorCode = 13503)
  public TextTemplate get(@Context UriInfo uriInfo, @PathParam("templateName") String templateName) {
    // The returned TextTemplate is written as the JSON response body, as declared by @Produces.
    return getTextTemplateService().getTextTemplate(templateName);    
  }

  /**
   * Create the text template.
   * 
   * @param uriInfo The request URI information
   * @param textTemplate The template object
   * @return A created response pointing to the new template
   */
  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @RxInstanceTransactional(readOnly = false)
  @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, promoteStructAdmin = true, 
      licensing = LicensingLevel.Application, checkSchemaForSpecialAccess = true)
  public Response post(@Context UriInfo uriInfo, TextTemplate textTemplate) {
    // Creation runs before the URI is built, so if the service throws, no Created response or
    // Location is produced.
    getTextTemplateService().createTextTemplate(textTemplate);    
    // The Location is the request path plus the template's name, so posting a template named
    // "welcome" to rx/application/texttemplate yields rx/application/texttemplate/welcome, the
    // same path the GET and DELETE endpoints accept.
    URI createdTextTemplate = uriInfo.getAbsolutePathBuilder().path(textTemplate.getTemplateName()).build();
    return Response.created(createdTextTemplate).build();
  }
  
  
  /**
   * Delete the text template.
   * 
   * @param uriInfo The request URI information
   * @param templateName The name of the template
   */
  @DELETE
  @Path("/{templateName}")
  @RxInstanceTransactional(readOnly = false)
  @AccessControlledMethod(authorization = AuthorizationLevel.ValidUser, promoteStructAdmin = true, 
      licensing = LicensingLevel.Application, checkSchemaForSpecialAccess = true)
  @RxRestError(notFoundErrorCode = 13503)
  public void delete(@Context UriInfo uriInfo, @PathParam("templateName") String templateName) {
    // With a void return, JAX-RS answers a successful delete with 204 No Content.
    getTextTemplateService().deleteTextTemplate(templateName);
  }    
}
