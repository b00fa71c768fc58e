-- 090_consumer (ejc-jlincome-web): the performance pool and the sales report its consumer fills.
CREATE TABLE IF NOT EXISTS ejc_jlincome_performance_pool (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    org_code VARCHAR(255),
    org_name VARCHAR(255),
    sale_id BIGINT,
    sale_name VARCHAR(255),
    source_year VARCHAR(16),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_jlincome_performance_sale_report (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    org_code VARCHAR(255),
    org_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    year VARCHAR(16),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
