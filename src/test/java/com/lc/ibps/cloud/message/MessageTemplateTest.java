/*
 * Checks the message template endpoints, including the rules save must enforce: names are unique
 * within a typeKey, a new default clears the old default of that type, and a type cannot be left
 * without a default. The save helper returns the literal ok or the service's cause text, so rule
 * violations are asserted by their message. The last test covers paging and the rejection of sort
 * keys, sort directions and parameter names that are not plain column names.
 */
package com.lc.ibps.cloud.message;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class MessageTemplateTest extends ApiTest {

	private static final String TEM = "/msg/messageTemplate/";

	private String save(String id, String name, String typeKey, String isDefault) throws Exception {
		// Leaving id null makes the save an insert; passing an id edits that template.
		JsonNode result = post(TEM + "save", "{" + (id == null ? "" : "\"id\":\"" + id + "\",") + "\"name\":\"" + name
				+ "\",\"typeKey\":\"" + typeKey + "\",\"isDefault\":\"" + isDefault + "\"}", null);
		// Any state other than 200 is turned into its cause string, so tests can assert the exact
		// rule message.
		return result.get("state").asInt() == 200 ? "ok" : result.get("cause").asText();
	}

	private JsonNode byType(String typeKey) throws Exception {
		// Sorting by NAME_ ascending fixes the row order, so the tests can rely on index 0 and
		// index 1.
		return rows(post(TEM + "query", "{\"parameters\":{\"TYPE_KEY_\":\"" + typeKey + "\"},\"sorts\":{\"NAME_\":\"ASC\"}}", null));
	}

	@Test
	void saveQueryGetRemove() throws Exception {
		assertEquals("ok", save(null, "a", "job", "Y"));
		String id = byType("job").get(0).get("id").asText();
		// Saving with the returned id renames the template instead of adding one, and the size
		// check below confirms this.
		assertEquals("ok", save(id, "a2", "job", "Y"));
		assertEquals("a2", ok(get(TEM + "get?messageTemplateId=" + id, null)).get("name").asText());
		assertEquals(1, byType("job").size());
		ok(post(TEM + "remove?messageTemplateIds=" + id, "", null));
		assertEquals(0, byType("job").size());
	}

	@Test
	void nameAndDefaultRules() throws Exception {
		assertEquals("ok", save(null, "a", "rule", "Y"));
		// The same name and type is rejected even though this copy is not a default.
		assertEquals("同一类型已存在相同名字模板", save(null, "a", "rule", "N"));
		// The same name under another type is accepted, so uniqueness applies per typeKey.
		assertEquals("ok", save(null, "a", "other", "Y"));
		// 新的默认模板取消同类型原有的默认
		assertEquals("ok", save(null, "b", "rule", "Y"));
		JsonNode rows = byType("rule");
		// Sorted by name, a is row 0 and has lost its default to b.
		assertEquals("N", rows.get(0).get("isDefault").asText());
		assertEquals("Y", rows.get(1).get("isDefault").asText());
		// The default in type other is left alone by the change in type rule.
		assertEquals("Y", byType("other").get(0).get("isDefault").asText());
		// 编辑为非默认时，同类型须另有默认模板；以原名保存不算重名
		String a = rows.get(0).get("id").asText();
		String b = rows.get(1).get("id").asText();
		// b is the only default of rule, so turning it off is refused.
		assertEquals("同一类型消息模板，必须存在一条默认模板", save(b, "b", "rule", "N"));
		// a is already non-default and keeps its own name, which does not count as a duplicate of
		// itself.
		assertEquals("ok", save(a, "a", "rule", "N"));
		// Renaming a to b collides with the other template of the same type.
		assertEquals("同一类型已存在相同名字模板", save(a, "b", "rule", "N"));
	}

	@Test
	void pagedQueryAndUnsafeSorts() throws Exception {
		for (String name : new String[] { "p1", "p2", "p3" }) {
			// The results are not checked; each save only needs to add a row for the paging test.
			save(null, name, "page", "Y");
		}
		// Page 2 with limit 2 over three rows sorted NAME_ DESC (p3, p2, p1) leaves only p1.
		JsonNode page = ok(post(TEM + "query", "{\"parameters\":{\"TYPE_KEY_\":\"page\"},\"requestPage\":{\"page\":2,\"limit\":2},\"sorts\":{\"NAME_\":\"DESC\"}}", null));
		assertEquals(3, page.get("pageResult").get("totalCount").asInt());
		assertEquals(1, page.get("dataResult").size());
		assertEquals("p1", page.get("dataResult").get(0).get("name").asText());
		// 列名与排序方向不合法时拒绝
		assertEquals(6010007, post(TEM + "query", "{\"sorts\":{\"NAME_ DESC; DROP TABLE MSG_TEMPLATE\":\"ASC\"}}", null).get("state").asInt());
		// A direction that is more than a bare ASC or DESC is refused too.
		assertEquals(6010007, post(TEM + "query", "{\"sorts\":{\"NAME_\":\"ASC, ID_\"}}", null).get("state").asInt());
		// Parameter keys get the same check as sort columns.
		assertEquals(6010007, post(TEM + "query", "{\"parameters\":{\"1=1 OR NAME_\":\"x\"}}", null).get("state").asInt());
	}
}
