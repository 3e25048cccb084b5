/*
 * Exposes insert, update, paged query, single fetch and batch delete of recipient read records as
 * a Spring service behind both the read and the management interfaces. Each method follows one
 * pattern: create an APIResult, log the input, call MessageReadRepository, and set a success
 * message. Reads go straight to the repository, while writes go through a MessageRead domain
 * object that the repository builds. An exception thrown inside a try block is caught and written
 * into the result with the ERROR_MESSAGE_READ code and text through the inherited
 * setExceptionResult, so callers see failure in the result rather than as a thrown exception.
 */
package com.lc.ibps.cloud.message.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.ArrayUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.msg.domain.MessageRead;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;
import com.lc.ibps.common.msg.repository.MessageReadRepository;
import com.lc.ibps.message.server.api.IMessageReadMgrService;
import com.lc.ibps.message.server.api.IMessageReadService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.stereotype.Service;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 接收人已读服务访问类
 */
@Api(tags = "接收人已读管理", value = "接收人已读管理")
@Service
public class MessageReadProvider  extends GenericProvider implements IMessageReadService, IMessageReadMgrService{	
	
	/**
	 * Repository used both to look up stored records and to build the MessageRead domain objects
	 * through which every write goes.
	 */
	@Resource
	private MessageReadRepository messageReadRepository;
	
	
	@ApiOperation(value="保存接收人已读", notes="保存接收人已读")
	@Override
	public APIResult<Void> save(@ApiParam(name = "innerMessagePo", value = "内部信息对象", required = true)@RequestBody(required = true) @Valid MessageReadPo messageReadPo, BindingResult validatorResult) {
		// The result carries no data, so the caller learns the outcome only from its message or
		// its error state.
		APIResult<Void> result = new APIResult<>();
		// This log call runs before the try block, so an exception raised here reaches the caller
		// instead of becoming an error result.
		logger.info("com.lc.ibps.message.provider.MessageReadProvider.query()--->messageReadPo={}", messageReadPo.toString());
		try {
			// The domain object wraps the incoming record, so create or update writes the field
			// values the caller sent.
			MessageRead messageRead = messageReadRepository.newInstance(messageReadPo);
			String id  = messageReadPo.getId();
			// The id alone picks the operation: if StringUtil.isEmpty reports it empty, create is
			// called; any other id, such as "abc", calls update for that id.
			if (StringUtil.isEmpty(id)) {
				messageRead.create();
				result.setMessage("添加接收人已读成功！");
			} else {
				messageRead.update();
				result.setMessage("更新接收人已读成功！");
			}
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_READ.getCode(), StateEnum.ERROR_MESSAGE_READ.getText(), e);
		}
		return result;
	}
	
	
	@ApiOperation(value="查询接收人已读列表", notes="查询接收人已读列表")
	@Override
	public APIResult<APIPageList<MessageReadPo>> query(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<MessageReadPo>> result = new APIResult<APIPageList<MessageReadPo>>();
		logger.info("com.lc.ibps.message.provider.MessageReadProvider.query()--->params={}", BeanUtils.isNotEmpty(request.getParameters()) ? request.getParameters().toString() : "");
		try {
			// The inherited getQueryFilter turns the request parameters into a filter, and
			// getAPIPageList wraps the returned rows in the page type the API returns.
			QueryFilter queryFilter = this.getQueryFilter(request);
			List<MessageReadPo> messageReadList = messageReadRepository.query(queryFilter);
			APIPageList<MessageReadPo> resultData = getAPIPageList(messageReadList);
			result.setData(resultData);
			result.setMessage("查询接收人已读列表数据成功！");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_READ.getCode(), StateEnum.ERROR_MESSAGE_READ.getText(), e);
		}
		return result;
	}

	@ApiOperation(value="查询接收人已读", notes="查询接收人已读")
	@Override
	public APIResult<MessageReadPo> get(@ApiParam(name = "messageReadId", value = "接收人已读id", required = true)@RequestParam(name = "messageReadId", required = true) String messageReadId) {
		APIResult<MessageReadPo> result = new APIResult<MessageReadPo>();
		logger.info("com.lc.ibps.message.provider.MessageReadProvider.get()--->messageReadId={}", messageReadId);
		try {
			// The repository's row is put into the result unchanged; this method adds no check of
			// its own for an id that matches nothing.
			MessageReadPo messageRead = messageReadRepository.get(messageReadId);
			result.setData(messageRead);
			result.setMessage("获取接收人已读成功");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_READ.getCode(), StateEnum.ERROR_MESSAGE_READ.getText(), e);
		}
		return result;
	}

	@ApiOperation(value="删除接收人已读", notes="删除接收人已读")
	@Override
	public APIResult<Void> remove(@ApiParam(name = "messageReadIds", value = "接收人已读id", required = true)@RequestParam(name = "messageReadIds", required = true)  String[] messageReadIds) {
		APIResult<Void> result = new APIResult<Void>();
		logger.info("com.lc.ibps.message.provider.MessageReadProvider.remove()--->messageReadIds={}", ArrayUtil.toString(messageReadIds));
		try {
			// A domain object built without a record is enough here, because deleteByIds takes the
			// ids as its argument.
			MessageRead messageRead = messageReadRepository.newInstance();
			// All ids go in one call; if it throws, no success message is set and the result
			// carries the error state.
			messageRead.deleteByIds(messageReadIds);
			result.setMessage("删除接收人已读成功");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_READ.getCode(), StateEnum.ERROR_MESSAGE_READ.getText(), e);
		}
		return result;
	}
	
}
