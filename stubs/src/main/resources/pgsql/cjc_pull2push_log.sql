-- Stand-in schema: the table of the data-exchange platform's PostgreSQL database that PgSqlUtil reads (the
-- WeCom work reports are job 9999, the staff records job 74), for a database of one's own.
CREATE TABLE IF NOT EXISTS cjc_pull2push_log (
    id SERIAL PRIMARY KEY,
    namespace_id VARCHAR(64),
    group_name VARCHAR(64),
    job_id INT,
    source_id VARCHAR(128),
    source_no VARCHAR(128),
    target_id VARCHAR(128),
    target_no VARCHAR(128),
    push_status INT,
    source_detail JSONB,
    target_detail JSONB,
    deleted INT DEFAULT 0,
    create_dt TIMESTAMP DEFAULT now(),
    update_dt TIMESTAMP DEFAULT now()
);
