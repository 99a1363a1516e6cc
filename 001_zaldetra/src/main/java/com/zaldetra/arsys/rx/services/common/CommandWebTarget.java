package com.zaldetra.arsys.rx.services.common;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Base class for using Rx commands to create, update, or delete resources
 * within the Rx server.  Each instance is type specific to manage one type of resource.
 * 
 */
public abstract class CommandWebTarget extends WebTarget {

    private final String resourceType;

    /**
     * Constructs a command target with the server root and command resource type.
     * @param rootServerUrl is the base URL to the server.
     * @param resourceType is the command resource type to direct the operation.
     */
    public CommandWebTarget(String rootServerUrl, String resourceType) {
        super(rootServerUrl, "api/rx/application/command");
        this.resourceType = resourceType;
    }

    /**
     * Issues the command POST.
     * @param commandParameters is the set of parameters specific to the command.
     * @param responseType is the class of the response type expected from the command.
     * @return an object of the response data returned, or null.
     */
    protected <T> T postCommand(Map<String,Object> commandParameters, Class<T> responseType) {

        // create the parameters for POST, which includes resource type and the options
        Map<String,Object> data = new HashMap<>();
        data.put("resourceType",resourceType);

        // add the command parameters
        if (  (commandParameters!=null) 
           && (!commandParameters.isEmpty())  ) 
            data.putAll(commandParameters);

        // issue the post and the responses just a string
        String json = super.post(data, String.class);

        // convert response to requested type
        return convertCommandResults(json, responseType);
    }

    /**
     * Convert the json string response into the output object.
     * This method will handle the cases when the json response is just a string and not expected
     * to be serialized into an object.
     * @param json is the input json string to convert.
     * @param responseType is the output type.
     * @return an object based on the json content.
     */
    protected <T> T convertCommandResults(String json, Class<T> responseType) {

        // check for empty json before making assumptions
        if (!StringUtils.isEmpty(json)) {

            String jsonTest = json.trim();

            // let's assume the object will be a JSON Object or Array
            if (  (  jsonTest.startsWith("{") 
                  && jsonTest.endsWith("}")
                  )
               || (  jsonTest.startsWith("[") 
                  && jsonTest.endsWith("]")
                  )
               ) {
                // convert it to an object because it looks like one
                return convertJsonToObject(json, responseType);
            }
        }

        // handle the case where string is expected
        if (String.class.equals(responseType))
            return (T)json;

        return null;
    }

}
