/*
 * Describes one service parameter: its name, whether it is required, its data type text, whether
 * it is localizable, and nested detail parameters. All fields except the display name are final
 * and fixed by the constructor.
 */
package com.zaldetra.arsys.rx.application.action.dto;

public class ServiceParameterDTO 
{
	private final String name;
	/**
	 * Not set by the constructor, so it stays null until setDisplayName is called.
	 */
	private String displayName;
	private final boolean required;
	private final String dataType;
	private final boolean localizable;
	/**
	 * Holds parameters of this same class, so a parameter can describe nested structure to any
	 * depth. The array is kept and returned as given.
	 */
	private final ServiceParameterDTO[] dataTypeDetail;
	
	public ServiceParameterDTO(String name, boolean required, String dataType, ServiceParameterDTO[] dataTypeDetail, boolean localizable) 
	{
		super();
		this.name = name;
		this.required = required;
		this.dataType = dataType;
		this.dataTypeDetail = dataTypeDetail;
		this.localizable = localizable;
	}
	public String getName() 
	{
		return name;
	}
	public boolean isRequired() 
	{
		return required;
	}
	public String getDataType() 
	{
		return dataType;
	}
	public ServiceParameterDTO[] getDataTypeDetail() 
	{
		return dataTypeDetail;
	}
	public boolean isLocalizable() 
	{
		return localizable;
	}
	public String getDisplayName() 
	{
		return displayName;
	}
	public void setDisplayName(String displayName) 
	{
		this.displayName = displayName;
	}
}
