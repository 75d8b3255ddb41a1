package top.mideren.starter.tools.tools.json;

import java.util.List;
import java.util.Map;

/**
 * toObjList expects an array type such as String[].class, not the element class.
 */
public interface IJson {

    <T> String toJson(T obj);

    <T> T toObject(String json, Class<T> clazz);

    <T> List<T> toObjList(String json, Class<T[]> clazz);

    <K, V> Map<K, V> toMap(String json);

}
