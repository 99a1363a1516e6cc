package com.zaldetra.arsys.rx.application.datapage;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.application.internal.RxApplicationException;
import com.zaldetra.arsys.rx.services.bundle.BundleService;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Creates instances of subclasses of {@link DataPageQuery}.
 */
public class DataPageQueryFactory {

	/**
	 * Hidden default constructor
	 */
	protected DataPageQueryFactory() {
		// Do nothing.
	}

	/**
	 * Create an instance of a {@link DataPageQuery}.
	 *
	 * @param dataPageQueryParameters
	 *            The parameters passed into the new object constructor.
	 * @return The new {@link DataPageQuery} instance.
	 * @throws RxApplicationException
	 *             If the required class cannot be found or instantiated.
	 */
	public static DataPageQuery createInstance(final DataPageQueryParameters dataPageQueryParameters) {
		// Get Data Page Query Type.
		final String dataPageTypeName = dataPageQueryParameters.getDataPageType();

		// Get the data page query class, from the bundles first.
		Class<? extends DataPageQuery> dataPageQueryClass = null;
		try {
			final BundleService bundleService = ServiceLocator.getBundleService();

			dataPageQueryClass = (Class<? extends DataPageQuery>) bundleService.getClass(dataPageTypeName);
			if (dataPageQueryClass == null) {
				dataPageQueryClass = (Class<? extends DataPageQuery>) Class.forName(dataPageTypeName);
			}
		} catch (final ClassNotFoundException e) {
			throw new RxApplicationException(12043, dataPageTypeName, e);
		}

		// Create Data Page Query instance.
		DataPageQuery dataPageQuery = null;
		try {
			final Constructor<? extends DataPageQuery> dataPageQueryConstructor = dataPageQueryClass
					.getConstructor(new Class[] { DataPageQueryParameters.class });
			final Object[] constructorParameters = new Object[] { dataPageQueryParameters };
			dataPageQuery = dataPageQueryConstructor.newInstance(constructorParameters);
		} catch (final NoSuchMethodException | InstantiationException | IllegalAccessException
				| InvocationTargetException e) {
			throw new RxApplicationException(12077, dataPageTypeName, e);
		}

		return dataPageQuery;
	}

}
