/*
 * Receives finished API and error log entries as maps to store.
 */
package top.mideren.starter.log.service;

import java.util.Map;

/**
 * 日志保存
 */
public interface ILogService {

    void saveApi(Map<String, Object> map);

    void saveError(Map<String, Object> map);
}
