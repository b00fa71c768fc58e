package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.api.IProjectArchiveApi;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the share centre's project archive service: no member is called.
 */
@Service
public class ProjectArchiveApiImpl implements IProjectArchiveApi {
}
