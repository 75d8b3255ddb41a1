/*
 * Checks that a bare class annotated @EnableActiviti is enough for the context to hold exactly one
 * marker bean.
 */
package top.mideren.starter.activiti.server;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

import top.mideren.starter.activiti.annotation.EnableActiviti;

import static org.assertj.core.api.Assertions.assertThat;

class ActivitiMarkerConfigurationTest {

    @Test
    void enableActivitiRegistersTheMarker() {
        // App declares no beans of its own, so the marker must come from the annotation.
        new ApplicationContextRunner().withUserConfiguration(App.class)
                .run(context -> assertThat(context).hasSingleBean(ActivitiMarkerConfiguration.ActivitiMarker.class));
    }

    @EnableActiviti
    static class App {
    }
}
