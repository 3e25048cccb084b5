/*
 * Generic JDBC access for one table. The subclass passes the Po class, the table and its columns,
 * primary key first. insert and update derive property names from those columns, and reads map
 * result columns back by comparing names with underscores removed. query wraps any base SQL as a
 * derived table T, appending equality conditions, validated ORDER BY columns and optional
 * LIMIT/OFFSET paging with a separate COUNT. Subclasses build domain objects through newInstance.
 */
package com.lc.ibps.common.msg.repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.support.JdbcUtils;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.db.mybatis.domain.PageList;

/**
 * 仓库基类：以 JdbcTemplate 读写一张表，列名为属性名的大写下划线形式并以 "_" 结尾（如 msgId 对应 MSG_ID_）
 *
 * @param <P> Po 类型
 * @param <D> 领域对象类型
 */
public abstract class AbstractRepository<P, D> {

	/**
	 * Column names must start with a letter or underscore, followed only by letters, digits and
	 * underscores, e.g. MSG_ID_ or receiverId.
	 */
	private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

	/**
	 * Injected by Spring after construction, so it is null inside the constructor.
	 */
	@Resource
	protected JdbcTemplate jdbcTemplate;

	private final Class<P> poClass;
	private final String table;
	private final String[] columns;
	protected final RowMapper<P> rowMapper;

	/**
	 * @param columns 表的列，第一列为主键 ID_
	 */
	protected AbstractRepository(Class<P> poClass, String table, String... columns) {
		this.poClass = poClass;
		this.table = table;
		// Order matters: index 0 must be ID_, because update treats it as the key and sets the
		// remaining columns.
		this.columns = columns;
		// Underscores are dropped before lowercasing, so both the column MSG_ID_ and the property
		// msgId become msgid and match; IS_READ_ likewise reaches isRead.
		this.rowMapper = new BeanPropertyRowMapper<P>(poClass) {
			@Override
			protected String lowerCaseName(String name) {
				return super.lowerCaseName(name.replace("_", ""));
			}
		};
	}

	/**
	 * 由 Po 构造领域对象
	 */
	public abstract D newInstance(P po);

	public D newInstance() {
		// Spring BeanUtils needs a no-arg constructor on the Po class.
		return newInstance(BeanUtils.instantiateClass(poClass));
	}

	public P get(String id) {
		// Returns the first row, or null when none matches.
		List<P> list = jdbcTemplate.query("SELECT * FROM " + table + " WHERE ID_ = ?", rowMapper, id);
		return list.isEmpty() ? null : list.get(0);
	}

	public List<P> query(QueryFilter filter) {
		return query("SELECT * FROM " + table, filter);
	}

	/**
	 * 在给定查询之上按过滤器的条件、排序和分页查询；分页时返回带总条数的 PageList
	 */
	protected List<P> query(String sql, QueryFilter filter) {
		StringBuilder where = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		// Conditions are joined with AND in insertion order; example: two conditions give " WHERE
		// MSG_ID_ = ? AND RECEIVER_ID_ = ?" with args in the same order.
		for (Object[] condition : filter.getFilters()) {
			where.append(where.length() == 0 ? " WHERE " : " AND ").append(identifier((String) condition[0]))
					.append(' ').append(((QueryOP) condition[2]).op()).append(" ?");
			args.add(condition[1]);
		}
		StringBuilder order = new StringBuilder();
		for (Map.Entry<String, String> sort : filter.getSorts().entrySet()) {
			// A null direction becomes "" and fails the check below; lower-case input like "desc"
			// passes after upper-casing.
			String direction = sort.getValue() == null ? "" : sort.getValue().toUpperCase();
			if (!"ASC".equals(direction) && !"DESC".equals(direction)) {
				throw new BaseException("排序方向只能为 ASC 或 DESC：" + sort.getValue());
			}
			order.append(order.length() == 0 ? " ORDER BY " : ", ").append(identifier(sort.getKey())).append(' ').append(direction);
		}
		// Wrapping the base SQL as T lets conditions and sorts name its aliases, such as
		// receiverId or IS_READ_ from RECEIVE_SQL.
		String from = " FROM (" + sql + ") T" + where;
		DefaultPage page = filter.getPage();
		if (page == null) {
			return jdbcTemplate.query("SELECT *" + from + order, rowMapper, args.toArray());
		}
		DefaultPage pageResult = new DefaultPage();
		pageResult.setPage(page.getPage());
		pageResult.setLimit(page.getLimit());
		// The count uses only the WHERE args, so it runs before the LIMIT and OFFSET values are
		// appended; ORDER BY is left out of the count.
		pageResult.setTotalCount(jdbcTemplate.queryForObject("SELECT COUNT(*)" + from, Integer.class, args.toArray()));
		args.add(page.getLimit());
		// Example: page 2 with limit 10 binds LIMIT 10 OFFSET 10.
		args.add((page.getPage() - 1) * page.getLimit());
		return new PageList<P>(jdbcTemplate.query("SELECT *" + from + order + " LIMIT ? OFFSET ?", rowMapper, args.toArray()), pageResult);
	}

	private static String identifier(String name) {
		// Null or non-matching names throw BaseException before any SQL runs.
		if (name == null || !IDENTIFIER.matcher(name).matches()) {
			throw new BaseException("非法的列名：" + name);
		}
		return name;
	}

	/**
	 * 插入记录，无主键时生成 UUID
	 */
	public void insert(P po) {
		BeanWrapper bean = new BeanWrapperImpl(po);
		// Writes the UUID into the Po itself, so callers can read the new id after insert returns.
		if (StringUtil.isEmpty((String) bean.getPropertyValue("id"))) {
			bean.setPropertyValue("id", UUID.randomUUID().toString());
		}
		// Example: 5 columns give "?, ?, ?, ?, ?", bound in column order.
		String marks = String.join(", ", Collections.nCopies(columns.length, "?"));
		jdbcTemplate.update("INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES (" + marks + ")", values(bean, columns));
	}

	/**
	 * 按主键以 Po 的各属性更新记录
	 */
	public void update(P po) {
		BeanWrapper bean = new BeanWrapperImpl(po);
		// Example for MSG_READ: others holds the 4 non-key columns, args grows to 5, and the id
		// fills the last slot for WHERE ID_ = ?.
		String[] others = Arrays.copyOfRange(columns, 1, columns.length);
		Object[] args = Arrays.copyOf(values(bean, others), columns.length);
		args[others.length] = bean.getPropertyValue("id");
		// Every non-key column is written, so null properties overwrite stored values with null.
		jdbcTemplate.update("UPDATE " + table + " SET " + String.join(" = ?, ", others) + " = ? WHERE ID_ = ?", args);
	}

	/**
	 * 删除该列等于所给值之一的记录
	 */
	public void deleteBy(String column, String... values) {
		for (String value : values) {
			// One DELETE per value; an empty values array deletes nothing.
			jdbcTemplate.update("DELETE FROM " + table + " WHERE " + column + " = ?", value);
		}
	}

	private static Object[] values(BeanWrapper bean, String[] columns) {
		Object[] values = new Object[columns.length];
		for (int i = 0; i < columns.length; i++) {
			// convertUnderscoreNameToPropertyName turns MSG_ID_ into msgId and ID_ into id.
			values[i] = bean.getPropertyValue(JdbcUtils.convertUnderscoreNameToPropertyName(columns[i]));
		}
		return values;
	}
}
