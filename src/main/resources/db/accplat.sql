-- Tables of the accounting platform settings (accplat): influence factors and, per bill type,
-- the bill field that each influence factor is read from.

CREATE TABLE IF NOT EXISTS ejc_accplat_influence (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    name VARCHAR(255),
    memo VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_accplat_bill_influence_set (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_type_id BIGINT,
    bill_type_code VARCHAR(64),
    influence_id BIGINT,
    column_expression VARCHAR(512),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_accplat_bill_influence_set_billtype (bill_type_code)
) DEFAULT CHARSET = utf8mb4;
