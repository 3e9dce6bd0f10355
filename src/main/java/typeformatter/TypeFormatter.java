package typeformatter;

/**
 * Turns one kind of logged object into text; LogConfig finds it by the object's class.
 */
public interface TypeFormatter<T> {
    String format(T data);
}
