package cn.talvilio.recorder.entity;

/**
 * Only named by a callback nothing uses; it has no members.
 */
public class PersonStatus {
}
