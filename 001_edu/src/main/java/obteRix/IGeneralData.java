package obteRix;

/**
 * The general data of a project, as IDrariDorConfig.getGeneralData() returns it.
 */
public interface IGeneralData {
}
