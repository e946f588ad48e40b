/*
 * Checks which users UserValidator accepts. Null and the user loaded when none was saved are
 * invalid, and a saved user is valid when it has a non-empty first or last name. Users come from
 * NetworkingRepository observables and are read through next.
 */
package agency.sevenofnine.weekend2017.data.validators;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserValidatorTest extends AppTest {

    private static User next(Observable<User> users) {
        TestObserver<User> observer = users.test();
        // Waits for a value or an error and then fails on the error, so a failing load is reported
        // instead of hanging the test.
        await(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private static User save(String firstName, String lastName) {
        UserTableEntity entity = new UserTableEntity();
        // Every saved user gets the same linkedin id, so the cases differ only by name.
        entity.linkedinId("li-1");
        entity.firstName(firstName);
        entity.lastName(lastName);
        return next(NetworkingRepository.getInstance(app()).saveUser(entity));
    }

    @Test
    public void aStoredUserIsValidWithAFirstOrALastName() {
        UserValidator validator = new UserValidator();
        assertFalse(validator.isValid(null));
        assertFalse(validator.isValid(next(NetworkingRepository.getInstance(app()).loadUser())));
        assertTrue(validator.isValid(save("Ana", null)));
        // An empty first name with a last name counts as having a name; two empty strings do not.
        assertTrue(validator.isValid(save("", "Horvat")));
        assertFalse(validator.isValid(save("", "")));
    }
}
