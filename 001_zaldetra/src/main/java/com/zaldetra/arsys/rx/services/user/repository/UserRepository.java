/*
 * Extends the generic User repository, keyed by String ids, with paged reading, bulk changes
 * across a list of ids, and lookups that pair an EmailAndPhoneType with an attribute value.
 */
package com.zaldetra.arsys.rx.services.user.repository;

import com.zaldetra.arsys.rx.services.common.CrudRepository;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.user.domain.EmailAndPhoneType;
import com.zaldetra.arsys.rx.services.user.domain.User;

import java.util.List;

/**
 * User repository interface
 */
public interface UserRepository extends CrudRepository<User, String> {

    void update(User user, String authenticationString);

    DataPage getUserDataPage(DataPageQueryParameters queryParameters);

    void modifyAll(List<String> userIds, User user);

    User get(EmailAndPhoneType catalog, String userAttribute);
}
