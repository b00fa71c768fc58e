-- Tables of the bi module (ejc-bi-web): the industrial distribution graph.

-- Industry nodes; parent_id and parent_name name the node above.
CREATE TABLE IF NOT EXISTS ejc_bi_industrial_distribution (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    name VARCHAR(255),
    count INT,
    parent_id BIGINT,
    parent_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Units of an industry node (zhu_id).
CREATE TABLE IF NOT EXISTS ejc_bi_industrial_distribution_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    zhu_id BIGINT,
    dept_name VARCHAR(255),
    address VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_bi_industrial_distribution_detail_zhu_id (zhu_id)
) DEFAULT CHARSET = utf8mb4;
