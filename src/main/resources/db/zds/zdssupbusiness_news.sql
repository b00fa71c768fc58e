-- The zds suppliers' side's news (ejc-zdssupbusiness-web, in the zds database): the items and who opened them.

CREATE TABLE IF NOT EXISTS ejc_news (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    title VARCHAR(255),
    content TEXT,
    pk_supplier VARCHAR(1000),
    top_flag INT,
    publish_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_news_b (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pk_news VARCHAR(64),
    pk_supplier VARCHAR(64),
    supplier_code VARCHAR(255),
    supplier_name VARCHAR(255),
    pk_account VARCHAR(64),
    account_name VARCHAR(255),
    scan_time VARCHAR(19),
    ts DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(255),
    create_time DATETIME,
    update_user_code VARCHAR(255),
    update_time DATETIME,
    version INT
);
