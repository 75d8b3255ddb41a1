package top.mideren.starter.activiti.server;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

import top.mideren.starter.activiti.annotation.EnableActiviti;
import top.mideren.starter.activiti.annotation.EnableActivitiDashboard;
import top.mideren.starter.activiti.annotation.EnableActivitiSDK;

import static org.assertj.core.api.Assertions.assertThat;

class ActivitiMarkerConfigurationTest {

    @Test
    void eachAnnotationRegistersTheMarker() {
        for (Class<?> app : new Class<?>[]{Activiti.class, Dashboard.class, Sdk.class}) {
            new ApplicationContextRunner().withUserConfiguration(app)
                    .run(context -> assertThat(context).hasSingleBean(ActivitiMarkerConfiguration.ActivitiMarker.class));
        }
        new ApplicationContextRunner().run(context -> assertThat(context).doesNotHaveBean(ActivitiMarkerConfiguration.ActivitiMarker.class));
    }

    @EnableActiviti
    static class Activiti {
    }

    @EnableActivitiDashboard
    static class Dashboard {
    }

    @EnableActivitiSDK
    static class Sdk {
    }
}
