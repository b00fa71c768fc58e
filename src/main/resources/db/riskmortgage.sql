-- Table of the risk mortgage standards (riskmortgage): StandardEntity maps only the common columns.

CREATE TABLE IF NOT EXISTS ejc_riskmortgage_standard (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

