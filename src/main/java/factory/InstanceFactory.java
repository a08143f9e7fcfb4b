package factory;

/**
 * Makes a new instance on every call.
 */
public interface InstanceFactory {
    Object create();
}
