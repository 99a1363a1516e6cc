package com.zaldetra.arsys.rx.services.common;

/**
 * Create, Read, Update and Delete ( Crud ) Repository.
 *
 */
public interface CrudRepository<T, K> extends Repository<T, K> {

	void create(T entity);

	void delete(K key);

	T get(K key);

	void update(T entity);

}
