/*
 * Empty generic base that validators extend, typed by the model they check.
 */
package agency.sevenofnine.weekend2017.data.validators;

public abstract class BaseValidator<T> {
}
