/*
 * Accepts a User only if it is non-null and has a non-empty first or last name, so one name alone
 * passes.
 */
package agency.sevenofnine.weekend2017.data.validators;

import agency.sevenofnine.weekend2017.data.models.presentation.User;

import android.text.TextUtils;

public class UserValidator extends BaseValidator<User> {

    public boolean isValid(User user) {
        if (user == null) {
            return false;
        }
        return !TextUtils.isEmpty(user.firstName()) || !TextUtils.isEmpty(user.lastName());
    }

}
