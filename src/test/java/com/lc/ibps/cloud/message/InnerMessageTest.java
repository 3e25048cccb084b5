/*
 * Walks one inner message through its lifecycle: user a sends it to b and c, checks sent, get and
 * the unread list, then b marks it read, b replies, and a removes it. The final assertions expect
 * removal to clear c's received row and every read and reply record for the message. A separate
 * test pins the relative-time labels of DateUtil.timeAgo.
 */
package com.lc.ibps.cloud.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.lc.ibps.base.core.util.time.DateUtil;

class InnerMessageTest extends ApiTest {

	private static final String MSG = "/msg/innerMessage/";

	@Test
	void sendReceiveMarkReadReplyAndRemove() throws Exception {
		// receiverIds is a comma-separated list, so this single save addresses both b and c.
		ok(post(MSG + "save", "{\"subject\":\"s\",\"content\":\"c\",\"receiverIds\":\"b,c\"}", "a"));
		// The first row of a's sent list, read right after the save, is taken as the new message.
		JsonNode sent = rows(post(MSG + "sent", "{}", "a")).get(0);
		String id = sent.get("id").asText();
		assertEquals("name-a", sent.get("owner").asText());
		// The lookup by id is made without user headers and must return the saved subject.
		assertEquals("s", ok(get(MSG + "get?innerMessageId=" + id, null)).get("subject").asText());

		// msgList takes no parameters; the user header alone decides that b sees this one unread
		// message.
		JsonNode unread = ok(get(MSG + "msgList", "b"));
		assertEquals(1, unread.get("pageResult").get("totalCount").asInt());
		// The message was saved moments earlier, so its duration label is the just-now text rather
		// than a minute count.
		assertEquals("刚刚", unread.get("dataResult").get(0).get("durationTime").asText());
		assertEquals("N", rows(post(MSG + "receive", "{}", "b")).get(0).get("isRead").asText());

		// 重复标记只留一条已读记录，且只对标记的用户生效
		ok(post(MSG + "markRead?innerMessageIds=" + id, "", "b"));
		ok(post(MSG + "markRead?innerMessageIds=" + id, "", "b"));
		// After b marks it read, it drops out of b's unread list but stays in b's received list
		// with isRead Y.
		assertEquals(0, ok(get(MSG + "msgList", "b")).get("dataResult").size());
		assertEquals("Y", rows(post(MSG + "receive", "{}", "b")).get(0).get("isRead").asText());
		// c never marked it read, so c still has one unread message.
		assertEquals(1, ok(get(MSG + "msgList", "c")).get("dataResult").size());
		// The same MSG_ID_ filter serves the read and reply queries here and the cleanup checks at
		// the end.
		String byMsg = "{\"parameters\":{\"MSG_ID_\":\"" + id + "\"}}";
		JsonNode reads = rows(post("/msg/innerMessageRead/query", byMsg, null));
		assertEquals(1, reads.size());
		// Exactly one read record exists despite the two markRead calls, and it belongs to b.
		assertEquals("b", reads.get(0).get("receiverId").asText());

		ok(post(MSG + "saveReply", "{\"msgId\":\"" + id + "\",\"content\":\"r\"}", "b"));
		JsonNode replies = rows(post("/msg/innerMessageReply/query", byMsg, "a"));
		// The replier name comes from b's X-User-Name header, not from the body.
		assertEquals("name-b", replies.get(0).get("replier").asText());

		ok(post(MSG + "remove?innerMessageIds=" + id, "", "a"));
		// A removed message comes back as success with null data rather than as an error state.
		assertTrue(ok(get(MSG + "get?innerMessageId=" + id, null)).isNull());
		assertEquals(0, rows(post(MSG + "receive", "{}", "c")).size());
		assertEquals(0, rows(post("/msg/innerMessageRead/query", byMsg, null)).size());
		assertEquals(0, rows(post("/msg/innerMessageReply/query", byMsg, null)).size());
	}

	@Test
	void timeAgo() {
		long now = System.currentTimeMillis();
		// 5 * 60000 ms is five minutes before now.
		assertEquals("5分钟前", DateUtil.timeAgo(new Date(now - 5 * 60000)));
		// 150 minutes is 2.5 hours and the label expected is 2 hours, so hours are truncated, not
		// rounded.
		assertEquals("2小时前", DateUtil.timeAgo(new Date(now - 150 * 60000)));
		// 3 * 86400000 ms is exactly three days, so the label must switch to the day unit.
		assertEquals("3天前", DateUtil.timeAgo(new Date(now - 3 * 86400000L)));
	}
}
