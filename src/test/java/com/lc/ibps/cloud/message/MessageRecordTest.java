/*
 * Runs one save, query, update, get and remove cycle against each of the three record endpoints,
 * using the parameter naming they share: the get parameter is the resource name plus Id, and the
 * remove parameter is the name plus Ids.
 */
package com.lc.ibps.cloud.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * 已读、接收人、回复记录的保存、查询、获取和删除
 */
class MessageRecordTest extends ApiTest {

	@ParameterizedTest
	@ValueSource(strings = { "messageRead", "messageReceiver", "messageReply" })
	void saveQueryGetRemove(String name) throws Exception {
		String path = "/msg/" + name + "/";
		// msgId is set to the resource name, so each run can find its own row without matching
		// rows from the other runs.
		ok(post(path + "save", "{\"msgId\":\"" + name + "\"}", null));
		String id = rows(post(path + "query", "{\"parameters\":{\"MSG_ID_\":\"" + name + "\"}}", null)).get(0).get("id").asText();

		// 带 id 的保存更新该记录而非新增
		ok(post(path + "save", "{\"id\":\"" + id + "\",\"msgId\":\"" + name + "2\"}", null));
		// After the update no row keeps the old msgId and exactly one has the new one, which shows
		// no second row was inserted.
		assertEquals(0, rows(post(path + "query", "{\"parameters\":{\"MSG_ID_\":\"" + name + "\"}}", null)).size());
		assertEquals(1, rows(post(path + "query", "{\"parameters\":{\"MSG_ID_\":\"" + name + "2\"}}", null)).size());
		// For messageRead, for example, this becomes /msg/messageRead/get?messageReadId= followed
		// by the id.
		assertEquals(name + "2", ok(get(path + "get?" + name + "Id=" + id, null)).get("msgId").asText());

		ok(post(path + "remove?" + name + "Ids=" + id, "", null));
		assertTrue(ok(get(path + "get?" + name + "Id=" + id, null)).isNull());
	}
}
