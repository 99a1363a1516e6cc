package com.zaldetra.arsys.rx.services.rule.domain;

import com.zaldetra.arsys.rx.services.common.domain.ExecutionContext;

import java.util.Map;

/**
 * Represents an execution context associated with a custom rule.
 * 
 * <p>
 * The properties on this class include the following:
 * </p>
 * 
 * <ul>
 * <li>Set the contextTxnEntryObject property to an object in the transaction
 * data cache that contains the data for the customer code.</li>
 * <li>Set the contextDefinitionName property to the definition name the rule is
 * acting on (for example, the name of a record).</li>
 * <li>Set the contextInstanceId property to the id of the instance the rule is
 * acting on.</li>
 * </ul>
 * 
 * 
 * @see ExecutionContext
 * @see RuleDefinition
 */
public class RuleExecutionContext implements ExecutionContext
{
	private Map<String, Object> inputVariables;
	
	private String contextDefinitionName;
	private String contextInstanceId;
	private Object contextTxnEntryObject;
	private Object contextDbEntryObject;
	
	public Object getContextTxnEntryObject()
    {
        return this.contextTxnEntryObject;
    }
	public void setContextTxnEntryObject( final Object contextTxnEntryObject )
	{
	    this.contextTxnEntryObject = contextTxnEntryObject;
	}
	public String getContextDefinitionName()
    {
        return this.contextDefinitionName;
    }
	public void setContextDefinitionName( final String contextDefinitionName )
	{
	    this.contextDefinitionName = contextDefinitionName;
	}
	public String getContextInstanceId()
    {
        return this.contextInstanceId;
    }
	public void setContextInstanceId( final String contextInstanceId )
	{
	    this.contextInstanceId = contextInstanceId;
	}

    /** {@inheritDoc} */
    @Override
    public Map<String, Object> getInputVariables()
    {
        return this.inputVariables;
    }

    /** {@inheritDoc} */
    @Override
    public void setInputVariables( final Map<String, Object> inputVariables )
    {
        this.inputVariables = inputVariables;
    }

    /** {@inheritDoc} */
    @Override
    public Object getInputValue( final String variableName )
    {
        return this.inputVariables.get(variableName);
    }

	public Object getContextDbEntryObject( )
	{
	    return this.contextDbEntryObject;
	}
    
    /**
     * @param contextDbEntryObject the contextDbEntryObject to set
     */
    public void setContextDbEntryObject( final Object contextDbEntryObject )
    {
        this.contextDbEntryObject = contextDbEntryObject;
    }

}
