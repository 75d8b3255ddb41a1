/*
 * Default store that writes each entry's map as one log line, API entries at info and errors at
 * error level; the log test finds them by their prefixes.
 */
package top.mideren.starter.log.service.impl;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import top.mideren.starter.log.service.ILogService;

/**
 * 默认的日志保存：每条记录写一行日志
 */
public class LogServiceImpl implements ILogService {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogServiceImpl.class);

    @Override
    public void saveApi(Map<String, Object> map) {
        LOGGER.info("api log: {}", map);
    }

    @Override
    public void saveError(Map<String, Object> map) {
        LOGGER.error("error log: {}", map);
    }
}
