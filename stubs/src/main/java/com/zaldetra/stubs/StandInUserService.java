/*
 * Stand-in for the platform's UserService (see README, "The stand-in host"): the users this host knows, kept in
 * memory by login name, seeded with the administrator of the settings; a create under a missing or taken login
 * name is refused. The sign-in stand-in checks passwords
 * against them. An update, and a change of many users at once, sets the properties that were sent (not null; the
 * boolean flags, which a sent user cannot tell from unsent, stay as they were).
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.zaldetra.arsys.rx.services.user.domain.User;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import org.apache.commons.lang3.StringUtils;

public class StandInUserService {

    private final Map<String, User> usersByLoginName = new ConcurrentSkipListMap<>();

    public String createUser(User user) {
        if (StringUtils.isBlank(user.getLoginName()) || find(user.getLoginName()) != null) {
            throw new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID,
                    "The login name is missing or taken: " + user.getLoginName());
        }
        usersByLoginName.put(user.getLoginName(), user);
        return user.getLoginName();
    }

    public User getUser(String loginName) {
        User user = find(loginName);
        if (user == null) {
            throw new RxServicesException(ApplicationErrorCode.USER_DEFINITION_NOT_FOUND_ERROR_CODE, loginName);
        }
        return user;
    }

    public void updateUser(User user, String loginName) {
        setSentProperties(getUser(loginName), user);
    }

    public void deleteUser(String loginName) {
        usersByLoginName.remove(getUser(loginName).getLoginName());
    }

    public void modifyAll(List<String> loginsToModify, User targetUser) {
        List<User> users = new ArrayList<>();
        for (String loginName : loginsToModify) {
            users.add(getUser(loginName));
        }
        for (User user : users) {
            setSentProperties(user, targetUser);
        }
    }

    public DataPage getUserDataPage(DataPageQueryParameters dataPageQueryParameters) {
        return StandInDataPages.page(new ArrayList<>(usersByLoginName.values()), dataPageQueryParameters);
    }

    /** The user of that login name, or null. */
    User find(String loginName) {
        return loginName == null ? null : usersByLoginName.get(loginName);
    }

    Collection<User> users() {
        return usersByLoginName.values();
    }

    /** Sets the sent properties other than the login name, which names the user in the store. */
    private static void setSentProperties(User user, User sent) {
        try {
            for (PropertyDescriptor property : Introspector.getBeanInfo(User.class).getPropertyDescriptors()) {
                Object value = property.getReadMethod() == null ? null : property.getReadMethod().invoke(sent);
                if (value != null && property.getWriteMethod() != null && !property.getPropertyType().isPrimitive()
                        && !"loginName".equals(property.getName())) {
                    property.getWriteMethod().invoke(user, value);
                }
            }
        } catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
