/*
 * Declares a question service: token generation, asking a question as a Flux stream or without a
 * return value, stopping and creating questions, uploading files and opening by id, with separate
 * New variants of token, upload and open.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import reactor.core.publisher.Flux;

public interface IXiaoeService {
    public String generateToken();
    /**
     * Returns a reactive Flux of strings, which yields values only once a caller subscribes.
     */
    public Flux<String> askQuestion(String question);
    public void askQuestionAsync(String question);
    public CommonResponse stopAskQuestion(String question);

    CommonResponse createQuestion(@RequestBody Map<String, Object> question);

    CommonResponse uploadFile(@RequestParam List<Long> fileId);

    CommonResponse openXiaoe(Long id);
    public String generateTokenNew();

    /**
     * Takes a single file id, unlike uploadFile, which takes a list.
     */
    CommonResponse uploadFileNew(@RequestParam Long fileId);

    CommonResponse openXiaoeNew(Long id);

    CommonResponse uploadOpinionAsync(Long id);
}
