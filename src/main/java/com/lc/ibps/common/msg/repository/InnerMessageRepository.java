/*
 * Message repository: it reads and writes MSG_INNER, builds InnerMessage objects wired to the
 * three child repositories, and lists a user's received messages. Received messages come from
 * RECEIVE_SQL, which yields one row per receiver with a computed read flag, filtered and paged
 * through the base query.
 */
package com.lc.ibps.common.msg.repository;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.common.msg.domain.InnerMessage;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

/**
 * 内部消息仓库
 */
@Repository
public class InnerMessageRepository extends AbstractRepository<InnerMessagePo, InnerMessage> {

	/** 收到的消息：每个接收人一行，带接收人ID receiverId 和其是否已读 IS_READ_ */
	private static final String RECEIVE_SQL = "SELECT M.*, R.RECEIVER_ID_ AS receiverId, CASE WHEN EXISTS (SELECT 1 FROM MSG_READ D"
			+ " WHERE D.MSG_ID_ = M.ID_ AND D.RECEIVER_ID_ = R.RECEIVER_ID_) THEN 'Y' ELSE 'N' END AS IS_READ_"
			+ " FROM MSG_INNER M JOIN MSG_RECEIVER R ON R.MSG_ID_ = M.ID_";

	/**
	 * Injected child repositories, handed to every InnerMessage created by newInstance.
	 */
	@Resource
	private MessageReceiverRepository messageReceiverRepository;
	@Resource
	private MessageReadRepository messageReadRepository;
	@Resource
	private MessageReplyRepository messageReplyRepository;

	public InnerMessageRepository() {
		// Eight columns, ID_ first; isRead and durationTime have no column here.
		super(InnerMessagePo.class, "MSG_INNER", "ID_", "SUBJECT_", "CONTENT_", "MESSAGE_TYPE_", "OWNER_ID_", "OWNER_", "IS_PUBLIC_", "CREATE_TIME_");
	}

	@Override
	public InnerMessage newInstance(InnerMessagePo po) {
		return new InnerMessage(this, po, messageReceiverRepository, messageReadRepository, messageReplyRepository);
	}

	/**
	 * Reads MSG_INNER alone, so isRead stays null in the results.
	 */
	public List<InnerMessagePo> queryMsg(QueryFilter filter) {
		return query(filter);
	}

	/**
	 * Runs the filter on RECEIVE_SQL, so conditions may use receiverId and IS_READ_.
	 */
	public List<InnerMessagePo> queryReceiveMsgByUserId(QueryFilter filter) {
		return query(RECEIVE_SQL, filter);
	}

	/**
	 * 用户收到的消息，按参数（如 isRead）过滤，最新的在前，取一页
	 */
	public List<InnerMessagePo> queryMsgByUserId(String userId, Map<String, Object> params, DefaultPage page) {
		QueryFilter filter = new QueryFilter();
		// receiverId is the alias from RECEIVE_SQL, so this selects rows addressed to the user.
		filter.addFilter("receiverId", userId, QueryOP.EQUAL);
		for (Map.Entry<String, Object> param : params.entrySet()) {
			// Turns camelCase keys into column names: isRead becomes IS_READ_ and messageType
			// becomes MESSAGE_TYPE_; a null params map throws here.
			filter.addFilter(param.getKey().replaceAll("([A-Z])", "_$1").toUpperCase() + "_", param.getValue(), QueryOP.EQUAL);
		}
		// Newest first by creation time; a null page returns all matching rows.
		filter.getSorts().put("CREATE_TIME_", "DESC");
		filter.setPage(page);
		return queryReceiveMsgByUserId(filter);
	}
}
