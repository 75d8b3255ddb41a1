/*
 * Starts a full web context with app name demo and captures console output, then calls an
 * operator-logged endpoint and a throwing one, checking the reply each gives and the fields each
 * log line carries.
 */
package top.mideren.starter.log;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.annotation.Import;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import top.mideren.starter.log.annotations.OperatorLogAnnotation;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@SpringBootTest(properties = "square.log.app-name=demo")
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class LogTest {

    @Resource
    private MockMvc mockMvc;

    @Test
    void apiCallsAreLoggedAndErrorsAnsweredAndLogged(CapturedOutput output) throws Exception {
        mockMvc.perform(get("/greet?name=tom")).andExpect(content().string("hello tom"));
        // Params, class, method, annotation value, time, JSON result and app name must all appear
        // in the API log line.
        assertThat(output).contains("api log:", "params=[\"tom\"]", "className=" + Greeter.class.getName(),
                "methodName=greet", "value=greet someone", "execTime=", "result=\"hello tom\"", "appName=demo");
        // The exception handler answers with status 500 and a body of code 500 and msg boom.
        mockMvc.perform(get("/boom")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value("boom"));
        // The error-log line names the path, and no API log is written for the failing method.
        assertThat(output).contains("error log:", "path=/boom").doesNotContain("methodName=fail");
        // Only text after the error-log marker is searched, so appName must appear there and not
        // only in the earlier API log.
        assertThat(output.toString().split("error log:")[1]).contains("appName=demo");
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @Import(Greeter.class)
    static class App {
    }

    @RestController
    static class Greeter {

        @OperatorLogAnnotation("greet someone")
        @GetMapping("/greet")
        public String greet(String name) {
            return "hello " + name;
        }

        /**
         * Annotated like greet, but its throw must produce only an error log.
         */
        @OperatorLogAnnotation("fail")
        @GetMapping("/boom")
        public String fail() {
            throw new IllegalStateException("boom");
        }
    }
}
