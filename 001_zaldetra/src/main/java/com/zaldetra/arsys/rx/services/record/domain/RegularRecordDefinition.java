/*
 * Record definition subclass carrying index definitions, an inheritance descriptor and flags for
 * shared instance storage, abstract and final, through plain getters and setters. The annotation
 * makes Jackson write and read the concrete class name in a resourceType property, using this
 * class when that property is absent.
 */
package com.zaldetra.arsys.rx.services.record.domain;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "resourceType", defaultImpl = RegularRecordDefinition.class)
public class RegularRecordDefinition extends RecordDefinition {

	/**
	 * The list and descriptor default to null and the three flags to false until set.
	 */
	private List<IndexDefinition> indexDefinitions;
	private InheritanceDescriptor inheritanceDescriptor;
	private boolean isSharedInstanceStorage;
	private boolean isAbstract;
	private boolean isFinal;

	public List<IndexDefinition> getIndexDefinitions() {
		return indexDefinitions;
	}

	public void setIndexDefinitions(List<IndexDefinition> indexDefinitions) {
		this.indexDefinitions = indexDefinitions;
	}

	public InheritanceDescriptor getInheritanceDescriptor() {
		return inheritanceDescriptor;
	}

	public void setInheritanceDescriptor(InheritanceDescriptor inheritanceDescriptor) {
		this.inheritanceDescriptor = inheritanceDescriptor;
	}

	/**
	 * The getIs/setIs naming makes bean-based mappers such as Jackson see properties named
	 * isSharedInstanceStorage, isAbstract and isFinal.
	 */
	public boolean getIsSharedInstanceStorage() {
		return isSharedInstanceStorage;
	}

	public void setIsSharedInstanceStorage(boolean newSharedInstanceStorage) {
		this.isSharedInstanceStorage = newSharedInstanceStorage;
	}

	public boolean getIsAbstract() {
		return isAbstract;
	}

	public void setIsAbstract(boolean newAbstract) {
		this.isAbstract = newAbstract;
	}

	public boolean getIsFinal() {
		return isFinal;
	}

	public void setIsFinal(boolean newFinal) {
		this.isFinal = newFinal;
	}

}
