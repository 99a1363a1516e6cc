package com.zaldetra.arsys.rx.services.cognitive.domain;

public class ClassifiedClass {
	private String className;
	private double confidence;

	public ClassifiedClass() {
	}

	public ClassifiedClass(String className, double confidence) {
		this.className = className;
		this.confidence = confidence;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public double getConfidence() {
		return confidence;
	}

	public void setConfidence(double confidence) {
		this.confidence = confidence;
	}
}
