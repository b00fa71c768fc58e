-- Tables of the project rent materials service (ejc-prormat-web), part 020's pro.rmat package.

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_daily_rent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_lease (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_prormat_settle_scrap (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    settle_id BIGINT,
    source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
