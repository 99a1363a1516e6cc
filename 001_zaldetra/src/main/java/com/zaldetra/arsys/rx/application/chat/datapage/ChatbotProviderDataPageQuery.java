/*
 * Lists the available chatbot providers for any valid user as a single unpaged data page. The
 * execute method first checks that the request asks for an infinite page size. It then fetches the
 * provider set from the chat service and wraps every entry in one page, inside a read-only
 * transaction.
 */
package com.zaldetra.arsys.rx.application.chat.datapage;

import com.zaldetra.arsys.rx.application.common.ServiceLocator;
import com.zaldetra.arsys.rx.services.chat.ChatService;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQuery;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.annotation.AccessControlledMethod;
import com.zaldetra.arsys.rx.services.common.annotation.Feature;
import com.zaldetra.arsys.rx.services.common.annotation.RxInstanceTransactional;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.springframework.transaction.annotation.Isolation;

public class ChatbotProviderDataPageQuery 
extends DataPageQuery{
	    
	public ChatbotProviderDataPageQuery(final DataPageQueryParameters dataPageQueryParameters) {
		super(dataPageQueryParameters);
	}
	@Feature(featureId = "DRIST-2130")
	@RxInstanceTransactional(readOnly=true, isolation=Isolation.DEFAULT, rollbackFor={Exception.class})
	@AccessControlledMethod(authorization = AccessControlledMethod.AuthorizationLevel.ValidUser)
    @Override
	public DataPage execute() {
		// Validation runs before the service call, so a paged request fails with
		// IllegalArgumentException without querying providers.
		validate();
		ChatService chatService = ServiceLocator.getChatService();
		Set crs = chatService.getAvailableChatbotProviders();
		// The set is copied to an array and then to a fixed-size list, so the item order follows
		// the set's iteration order.
		List listObjects = Arrays.asList(crs.toArray());
		// All providers go into one page, so the total equals the item count; for example, three
		// providers give a total of 3 with 3 items.
		DataPage result = new DataPage(listObjects.size(), listObjects);
		return result;
	}
	
	private void validate() {
		final DataPageQueryParameters dataPageQueryParameters = getDataPageQueryParameters();
		final Integer pageSize = dataPageQueryParameters.getPageSize();
		// The constant is on the left of equals, so a null page size is treated as not infinite
		// and is rejected rather than raising a null-pointer error.
		if (!DataPage.INFINITE_PAGE_SIZE.equals((pageSize)))
			throw new IllegalArgumentException(
					"The pageSize parameter must be set to -1 (infinite).");
	}


}
