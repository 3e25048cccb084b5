/*
 * Serves the save, paged query, single fetch and batch delete operations for message receivers as
 * a Spring service behind both the receiver and the receiver-management interfaces. Query and
 * fetch read through MessageReceiverRepository directly. Save and remove first obtain a
 * MessageReceiver domain object from the same repository and call its create, update or
 * deleteByIds methods. Each method returns an APIResult whose message reports success. An
 * exception thrown inside the try block is written into the result with the ERROR_MESSAGE_RECEIVER
 * code and text by the inherited setExceptionResult.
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
import com.lc.ibps.common.msg.domain.MessageReceiver;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;
import com.lc.ibps.common.msg.repository.MessageReceiverRepository;
import com.lc.ibps.message.server.api.IMessageReceiverMgrService;
import com.lc.ibps.message.server.api.IMessageReceiverService;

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
 * 
 * <pre> 
 * 描述：业务对象接收人服务接口实现
 * </pre>
 */
@Api(tags = "接收人管理", value = "接收人管理")
@Service
public class MessageReceiverProvider extends GenericProvider implements IMessageReceiverService, IMessageReceiverMgrService {
	
	/**
	 * Shared by all four methods: it answers reads and builds the domain objects that carry out
	 * writes.
	 */
	@Resource
    private MessageReceiverRepository messageReceiverRepository;

	
	@ApiOperation(value="保存接收人", notes="保存接收人")
	@Override
	public APIResult<Void> save(@ApiParam(name = "messageReceiverPo", value = "接收人对象", required = true)@RequestBody(required = true) @Valid MessageReceiverPo messageReceiverPo, BindingResult validatorResult) {
		APIResult<Void> result = new APIResult<>();
		// Logging runs outside the try block, so an exception thrown while logging propagates
		// instead of being turned into an error result.
		logger.info("com.lc.ibps.message.provider.MessageReceiverProvider.save()--->messageReceiverPo={}", messageReceiverPo.toString());
		try {
			// The id is read from the incoming record before wrapping it, and this value alone
			// decides between insert and update.
			String id = messageReceiverPo.getId();
			MessageReceiver messageReceiver = messageReceiverRepository.newInstance(messageReceiverPo);
			// An id that StringUtil.isEmpty reports as empty leads to create and the message for
			// an added receiver; a non-empty id such as "r1" leads to update and the message for
			// an updated one.
			if (StringUtil.isEmpty(id)) {
				messageReceiver.create();
				result.setMessage("添加接收人成功");
			} else {
				messageReceiver.update();
				result.setMessage("更新接收人成功");
			}
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_RECEIVER.getCode(), StateEnum.ERROR_MESSAGE_RECEIVER.getText(), e);
		}
		return result;
	}

	@ApiOperation(value="删除接收人列表", notes="删除接收人列表")
	@Override
	public APIResult<APIPageList<MessageReceiverPo>> query(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<MessageReceiverPo>> result = new APIResult<APIPageList<MessageReceiverPo>>();
		// The parameters are logged only when BeanUtils.isNotEmpty reports them non-empty;
		// otherwise an empty string is logged.
		logger.info("com.lc.ibps.message.provider.MessageReceiverProvider.query()--->params={}", BeanUtils.isNotEmpty(request.getParameters()) ? request.getParameters().toString() : "");
		try {
			// The filter comes from the request through the inherited getQueryFilter, and the rows
			// the repository returns are wrapped by getAPIPageList before being set as the result
			// data.
			QueryFilter queryFilter = this.getQueryFilter(request);
			List<MessageReceiverPo> messageReceiverList = messageReceiverRepository.query(queryFilter);
			APIPageList<MessageReceiverPo> resultData = getAPIPageList(messageReceiverList);
			result.setData(resultData);
			result.setMessage("查询接收人列表成功！");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_RECEIVER.getCode(), StateEnum.ERROR_MESSAGE_RECEIVER.getText(), e);
		}
		return result;
	}
	
	@ApiOperation(value="查询接收人", notes="查询接收人")
	@Override
	public APIResult<MessageReceiverPo> get(@ApiParam(name = "messageReceiverId", value = "接收人id", required = true)@RequestParam(name = "messageReceiverId", required = true) String messageReceiverId) {
		APIResult<MessageReceiverPo> result = new APIResult<MessageReceiverPo>();
		logger.info("com.lc.ibps.message.provider.MessageReceiverProvider.get()--->messageReceiverId={}", messageReceiverId);
		try {
			// The repository's object becomes the result data as it is; this method performs no
			// existence check and sets the success message either way.
			MessageReceiverPo po = messageReceiverRepository.get(messageReceiverId);
			result.setData(po);
			result.setMessage("获取接收人成功！");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_RECEIVER.getCode(), StateEnum.ERROR_MESSAGE_RECEIVER.getText(), e);
		}
		return result;
	}

	@ApiOperation(value="删除接收人", notes="删除接收人")
	@Override
	public APIResult<Void> remove(@ApiParam(name = "messageReceiverIds", value = "接收人id数组", required = true)@RequestParam(name = "messageReceiverIds", required = true)  String[] messageReceiverIds) {
		APIResult<Void> result = new APIResult<Void>();
		logger.info("com.lc.ibps.message.provider.MessageReceiverProvider.remove()--->messageReceiverIds={}", ArrayUtil.toString(messageReceiverIds));
		try {
			// No record is needed for deletion, so a domain object built without one is used just
			// to reach deleteByIds.
			MessageReceiver messageReceiver = messageReceiverRepository.newInstance();
			// Every id in the array is passed in a single call; if that call throws, the success
			// message is skipped and the error state is set instead.
			messageReceiver.deleteByIds(messageReceiverIds);
			result.setMessage("批量删除接收人成功！");
		} catch (Exception e) {
			setExceptionResult(result, StateEnum.ERROR_MESSAGE_RECEIVER.getCode(), StateEnum.ERROR_MESSAGE_RECEIVER.getText(), e);
		}
		return result;
	}
}
