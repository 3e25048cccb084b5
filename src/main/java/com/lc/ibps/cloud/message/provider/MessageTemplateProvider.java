/*
 * Serves message-template management: saving, paged listing, single lookup and batch deletion, all
 * backed by the injected repository and the domain objects it creates. Save rejects a name already
 * used by another template of the same typeKey and keeps the default-template rules of that type
 * before creating or updating. Each method logs its input, fills an APIResult, and on any
 * exception records the ERROR_MESSAGE_TEMPLATE code and text in the result instead of throwing, so
 * callers must inspect the result rather than catch errors.
 */
package com.lc.ibps.cloud.message.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.ArrayUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.msg.domain.MessageTemplate;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;
import com.lc.ibps.message.server.api.IMessageTemplateMgrService;
import com.lc.ibps.message.server.api.IMessageTemplateService;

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
 * @Description:消息模板管理Provider
 */
@Api(tags = "消息模板管理", value = "消息模板管理")
@Service
public class MessageTemplateProvider extends GenericProvider implements IMessageTemplateService, IMessageTemplateMgrService {

    /**
     * Source of both the lookups and the MessageTemplate domain instances whose create, update,
     * cancelOtherDefault and deleteByIds calls do the writes.
     */
    @Resource
    private MessageTemplateRepository messageTemplateRepository;

    /**
     * 保存消息模板
     *
     * @param messageTemplatePo
     * @param validatorResult
     * @return
     */
    @ApiOperation(value = "保存消息模板", notes = "保存消息模板")
    @Override
    public APIResult<Void> save(
            @ApiParam(name = "messageTemplatePo", value = "消息模板", required = true) @RequestBody(required = true) @Valid MessageTemplatePo messageTemplatePo,
            BindingResult validatorResult) {
        APIResult<Void> result = new APIResult<Void>();
        logger.info("com.lc.ibps.message.provider.MessageTemplateProvider.save()--->messageTemplatePo={}", messageTemplatePo.toString());
        try {
            //判断同一类型是否已存在相同名字模板
            List<MessageTemplatePo> theSameTemName = messageTemplateRepository.findTemByParamsOutOfMyself(messageTemplatePo.getTypeKey(), messageTemplatePo.getName(), messageTemplatePo.getId(), null);
            // The lookup excludes this record's own id, so re-saving a template under its current
            // name does not clash with itself; any other match aborts before anything is written.
            if (BeanUtils.isNotEmpty(theSameTemName)) {
                throw new BaseException("同一类型已存在相同名字模板");
            }
            // The domain object wraps the submitted values; the create or update chosen below acts
            // on it.
            MessageTemplate messageTemplate = messageTemplateRepository.newInstance(messageTemplatePo);
            // An empty id means a new template is inserted; any other id edits the existing one.
            if (StringUtil.isEmpty(messageTemplatePo.getId())) {
                // Only the exact string "Y" marks a default; other defaults of the type are
                // cleared first so the new record becomes the single default, while a new
                // non-default template needs no further check.
                if ("Y".equals(messageTemplatePo.getIsDefault())) {
                    messageTemplate.cancelOtherDefault(messageTemplatePo.getTypeKey());
                }
                messageTemplate.create();
                result.setMessage("消息模板添加成功");
            } else {
                // On edit, setting "Y" likewise clears the other defaults of the type before the
                // update.
                if ("Y".equals(messageTemplatePo.getIsDefault())) {
                    messageTemplate.cancelOtherDefault(messageTemplatePo.getTypeKey());
                } else {
                    // 同一类型必须另有一条默认模板
                    List<MessageTemplatePo> temList = messageTemplateRepository.findTemByParamsOutOfMyself(messageTemplatePo.getTypeKey(), null, messageTemplatePo.getId(), "Y");
                    // The search excludes this record and asks only for defaults, so editing the
                    // sole default of a type to a non-"Y" value finds an empty list and fails,
                    // leaving the type with its default intact.
                    if (BeanUtils.isEmpty(temList)) {
                        throw new BaseException("同一类型消息模板，必须存在一条默认模板");
                    }
                }
                // Runs only after the name and default checks have passed.
                messageTemplate.update();
                result.setMessage("消息模板编辑成功");
            }
        } catch (Exception e) {
            // Validation failures thrown above land here too, so their message reaches the caller
            // through the result.
            setExceptionResult(result, StateEnum.ERROR_MESSAGE_TEMPLATE.getCode(), StateEnum.ERROR_MESSAGE_TEMPLATE.getText(), e);
        }
        return result;
    }

    /**
     * 获取消息模板列表
     *
     * @param request
     * @return
     */
    @ApiOperation(value = "获取消息模板列表", notes = "获取消息模板列表")
    @Override
    public APIResult<APIPageList<MessageTemplatePo>> query(
            @ApiParam(name = "request", value = "传入查询请求json字符串", required = true) @RequestBody(required = true) APIRequest request) {
        APIResult<APIPageList<MessageTemplatePo>> result = new APIResult<APIPageList<MessageTemplatePo>>();
        // Logs an empty string when the request carries no parameters.
        logger.info("com.lc.ibps.message.provider.MessageTemplateProvider.query()--->params={}", BeanUtils.isNotEmpty(request.getParameters()) ? request.getParameters().toString() : "");
        try {
            // The inherited helper turns the request into the filter used for the repository
            // query.
            QueryFilter queryFilter = getQueryFilter(request);
            List<MessageTemplatePo> messageTemplateList = messageTemplateRepository.query(queryFilter);
            // Wraps the repository's list into the paged structure returned to the caller.
            APIPageList<MessageTemplatePo> resultData = this.getAPIPageList(messageTemplateList);
            result.setData(resultData);
            result.setMessage("获取消息模板列表成功！");
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_MESSAGE_TEMPLATE.getCode(), StateEnum.ERROR_MESSAGE_TEMPLATE.getText(), e);
        }
        return result;
    }

    /**
     * 获取消息模板
     *
     * @param messageTemplateId
     * @return
     */
    @ApiOperation(value = "获取消息模板", notes = "获取消息模板")
    @Override
    public APIResult<MessageTemplatePo> get(
            @ApiParam(name = "messageTemplateId", value = "消息模板id", required = true) @RequestParam(name = "messageTemplateId", required = true) String messageTemplateId) {
        APIResult<MessageTemplatePo> result = new APIResult<MessageTemplatePo>();
        logger.info("com.lc.ibps.message.provider.MessageTemplateProvider.get()--->messageTemplateId={}", messageTemplateId);
        try {
            // The repository's result for this id is placed in the result data as returned.
            MessageTemplatePo po = messageTemplateRepository.get(messageTemplateId);
            result.setData(po);
            result.setMessage("获取消息模板成功！");
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_MESSAGE_TEMPLATE.getCode(), StateEnum.ERROR_MESSAGE_TEMPLATE.getText(), e);
        }
        return result;
    }

    /**
     * 删除消息模板
     *
     * @param messageTemplateIds
     * @return
     */
    @ApiOperation(value = "删除消息模板", notes = "删除消息模板")
    @Override
    public APIResult<Void> remove(
            @ApiParam(name = "messageTemplateIds", value = "消息回复id数组", required = true) @RequestParam(name = "messageTemplateIds", required = true) String[] messageTemplateIds) {
        APIResult<Void> result = new APIResult<Void>();
        logger.info("com.lc.ibps.message.provider.MessageTemplateProvider.remove()--->messageTemplateIds={}", ArrayUtil.toString(messageTemplateIds));
        try {
            // A bare instance is enough here because deletion is driven only by the given ids; no
            // default-template rule is checked, so a type's default can be removed.
            MessageTemplate messageTemplate = messageTemplateRepository.newInstance();
            messageTemplate.deleteByIds(messageTemplateIds);
            result.setMessage("删除消息模板成功");
        } catch (Exception e) {
            setExceptionResult(result, StateEnum.ERROR_MESSAGE_TEMPLATE.getCode(), StateEnum.ERROR_MESSAGE_TEMPLATE.getText(), e);
        }
        return result;
    }
}
