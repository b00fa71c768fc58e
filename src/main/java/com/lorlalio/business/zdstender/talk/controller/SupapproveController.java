/*
 * Exposes a POST endpoint at supapprove/signUp. The endpoint binds the JSON body to a SupapproveVO
 * and hands it to ISupapproveService.signUp. It then wraps the returned VO in a success response.
 */
package com.lorlalio.business.zdstender.talk.controller;

import com.lorlalio.business.zdstender.talk.service.ISupapproveService;
import com.lorlalio.business.zdstender.talk.vo.SupapproveVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 报名审核: the sign-ups the suppliers' side pushes.
 */
@Controller
@RequestMapping("supapprove")
public class SupapproveController implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Spring injects this field by type, so exactly one ISupapproveService bean must exist.
	 */
	@Autowired
	private ISupapproveService service;

	/**
	 * 供方报名（邀请函 inviteId、供方租户与用户、报名资格附件）
	 */
	@RequestMapping(value = "/signUp", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SupapproveVO> signUp(@RequestBody SupapproveVO vo) {
		// The success message is fixed. Any exception thrown by signUp propagates instead of
		// producing this response.
		return CommonResponse.success("报名成功！", service.signUp(vo));
	}
}
