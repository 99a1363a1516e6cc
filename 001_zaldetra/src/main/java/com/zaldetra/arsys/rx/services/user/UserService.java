package com.zaldetra.arsys.rx.services.user;

import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.user.domain.EmailAndPhoneType;
import com.zaldetra.arsys.rx.services.user.domain.User;

import java.util.List;

public interface UserService {

    String createUser(User user);

    /**
     * Retrieves the information related to the incoming user Login name.
     * 
     * @param loginName
     */
    User getUser(String loginName);
    
	/**
	 * Searches for user using phoneNumber of type phoneType. 
	 */ 
	User getUserByPhoneNumber(EmailAndPhoneType phoneType, String phoneNumber);

    void updateUser(User user, String loginName);

    void deleteUser(String loginName);

    /**
     * Returns a page of user objects searched via the incoming query parameters
     * 
     * @param dataPageQueryParameters
     *            keyword representing the searched string, start and limit of
     *            the retrieved page.
     * @return page of user objects. <br>
     * 
     */
    DataPage getUserDataPage(DataPageQueryParameters dataPageQueryParameters);

    /**
     * Updates the incoming list of users
     * 
     * @param loginsToModify
     *            list of login names to be updated
     * @param targetUser
     *            The user object to which the entries in the list being
     *            modified.
     */
    void modifyAll(List<String> loginsToModify, User targetUser);

    /**
     * Returns a boolean to indicate if the current user has an SaaSAdmin
     * permission
     */
    boolean isCurrentUserSaaSAdmin();
}
