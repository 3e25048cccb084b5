/*
 * Gives the API tests a shared harness: post and get build a MockMvc request, and call adds the
 * optional user headers and a JSON content type, requires HTTP 200 and parses the body into a
 * JsonNode. The static ok and rows helpers then assert that the APIResult state is 200 and unwrap
 * data or its dataResult list. As a result, a business failure shows up as an assertion failure
 * rather than an HTTP error, while callers that must inspect a failure read the state or cause
 * fields directly.
 */
package com.lc.ibps.cloud.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;

import javax.annotation.Resource;

import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 接口测试基类：内存 H2 上经 MockMvc 调用真实的 Provider，用户经 X-User-Id/X-User-Name 请求头传入
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:message;DB_CLOSE_DELAY=-1")
@AutoConfigureMockMvc
abstract class ApiTest {

	@Resource
	private MockMvc mvc;
	@Resource
	private ObjectMapper mapper;

	/** POST 调用，user 为空时不带用户 */
	JsonNode post(String path, String body, String user) throws Exception {
		// Ids for remove and markRead ride in the query string, so those calls pass an empty body
		// here.
		return call(MockMvcRequestBuilders.post(path).content(body), user);
	}

	JsonNode get(String path, String user) throws Exception {
		return call(MockMvcRequestBuilders.get(path), user);
	}

	/**
	 * Every request must answer HTTP 200, and business errors appear only in the JSON state field.
	 */
	private JsonNode call(MockHttpServletRequestBuilder request, String user) throws Exception {
		if (user != null) {
			// The display name is derived as name- plus the id, so user a shows up as name-a in
			// owner and replier fields.
			request.header("X-User-Id", user).header("X-User-Name", "name-" + user);
		}
		// The body is decoded explicitly as UTF-8, so Chinese labels and error causes compare
		// correctly.
		String body = mvc.perform(request.contentType(MediaType.APPLICATION_JSON)).andExpect(status().isOk())
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		return mapper.readTree(body);
	}

	/** 断言成功并返回 data */
	static JsonNode ok(JsonNode result) {
		// The whole result serves as the failure message, so a failed assertion shows the cause
		// the service returned.
		assertEquals(200, result.get("state").asInt(), result.toString());
		return result.get("data");
	}

	/** 断言成功并返回列表的数据行 */
	static JsonNode rows(JsonNode result) {
		// dataResult holds the page rows, and pageResult, beside it, carries totalCount.
		return ok(result).get("dataResult");
	}
}
