/* Stand-in for the native library of the MSA device-identifier (OAID) SDK: MainApplication.onCreate loads
 * it before anything else; nothing in the app calls into it, so it holds nothing. Built by res.sh. */
int msaoaidsec_stand_in;
