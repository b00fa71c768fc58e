package com.lorlalio.business.zdsstore.util;

import org.springframework.stereotype.Component;

/**
 * 仓库锁：同一仓库的结余同一时刻只由一个单据改动，与 assist 仓库共用 Redis 锁（getLock / releaseLock）。
 */
@Component
public class StoreLockUtil extends com.lorlalio.business.assist.store.util.StoreLockUtil {
}
