/*
 * Wraps one Jackson ObjectMapper that turns objects into JSON text and back, and turns Jackson
 * failures into RxServicesException. The constructor switches off writing dates as numeric
 * timestamps, so by default dates are written in Jackson's textual form. Each configure overload
 * passes a feature to the shared mapper and returns this, so settings can be chained. Every call
 * on an instance uses the same mapper, so configure it before converting.
 */
package com.zaldetra.arsys.rx.services.common;

import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;

public final class JsonObjectMapper {

	private static final String RESOURCE_TYPE = "resourceType";
	private final ObjectMapper jsonObjectMapper = new ObjectMapper();

	public JsonObjectMapper() {
		jsonObjectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
	}

	/**
	 * Serialization failures are rethrown unchecked, so callers need no try block.
	 */
	public String convertToJson(Object value) {
		try {
			return jsonObjectMapper.writeValueAsString(value);
		} catch (JsonProcessingException e) {
			throw new RxServicesException(12052, e);
		}
	}

	/**
	 * Reads the JSON into an instance of typeClass. Malformed text, or properties the class cannot
	 * take, make Jackson throw an IOException, which is rethrown as RxServicesException. Unknown
	 * properties are rejected unless FAIL_ON_UNKNOWN_PROPERTIES is switched off through configure.
	 */
	public <T> T convertToObject(String json, Class<T> typeClass) {
		try {
			T object = jsonObjectMapper.readValue(json, typeClass);
			return object;
		} catch (IOException e) {
			throw new RxServicesException(12053, e);
		}
	}

	/**
	 * @see com.fasterxml.jackson.databind.ObjectMapper#configure(MapperFeature, boolean)
	 */
	public JsonObjectMapper configure(MapperFeature f, boolean state) {
		jsonObjectMapper.configure(f, state);
		return this;
	}

	/**
	 * @see com.fasterxml.jackson.databind.ObjectMapper#configure(SerializationFeature, boolean)
	 */
	public JsonObjectMapper configure(SerializationFeature f, boolean state) {
		jsonObjectMapper.configure(f, state);
		return this;
	}

	/**
	 * @see com.fasterxml.jackson.databind.ObjectMapper#configure(DeserializationFeature, boolean)
	 */
	public JsonObjectMapper configure(DeserializationFeature f, boolean state) {
		jsonObjectMapper.configure(f, state);
		return this;
	}

	/**
	 * @see com.fasterxml.jackson.databind.ObjectMapper#configure(com.fasterxml.jackson.core.JsonGenerator.Feature, boolean)
	 */
	public JsonObjectMapper configure(JsonGenerator.Feature f, boolean state) {
		jsonObjectMapper.configure(f, state);
		return this;
	}
	
	/**
	 * @see com.fasterxml.jackson.databind.ObjectMapper#canSerialize(Class)
	 */
	public boolean canSerialize(Class<?> type) {
		return jsonObjectMapper.canSerialize(type);
	}
	
	/**
	 * @see com.fasterxml.jackson.databind.ObjectMapper#canDeserialize(JavaType)
	 */
	public boolean canDeserialize(JavaType type) {
		return jsonObjectMapper.canDeserialize(type);
	}
}
