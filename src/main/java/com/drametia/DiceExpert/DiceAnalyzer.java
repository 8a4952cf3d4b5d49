/*
 * Tracks three-dice rolls and turns them into bet suggestions. Each roll is checked against every
 * bet region: small/big, each triple and any triple, doubles, sums 4 to 17, single faces and
 * two-face pairs. For each region a counter holds how many rolls have passed since it last hit.
 * RollDiceRecorder is the single entry point: it checks the dice, moves the per-roll flags from
 * now_* into old_*, updates every counter, builds a display row and a list of regions over
 * threshold, then calls DiceRecommander. DiceRecommander combines those flags with the user's
 * reported stakes and a loss streak to pick a side and a doubling stake. All of this state lives
 * in fields shared by the methods. backupMessages and RestoreMessages copy it to and from
 * SharedPreferences.
 */
package com.drametia.DiceExpert;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance holds all roll state. Every getter returns the live field, not a copy, so callers
 * see later rolls change the arrays and lists they already hold.
 */
public class DiceAnalyzer {

	private final String debug_tag = "DiceDebug";    // for log tag
	                                                 
	// Keys for Small_Big_Recorder[].  0=small, 1=big
		private int[] Small_Big_Recorder = new int[2];	// for small and big
	// Keys for Triple_Recorder[].  0=triple1, 1=triple2, 2=triple3, 3=triple4, 4=triple5, 5=triple6, 6=triple_all
		private int[] Triple_Recorder = new int[7]; // for triple 1,2,3,4,5,6 and triple_all
	// Keys for Double_Recorder[].  index 0 is for 1, index 1 is for 2, ...
		private int[] Double_Recorder = new int[6];
	// Keys for Sum_Recorder[].
	    private int[] Sum_Recorder = new int[14];	// for sum
	// Keys for OneDice_Recorder[].
	    private int[] OneDice_Recorder = new int[6]; // for one dice 123456
	    
	    /**
	     * How many of the three dice showed each face on the latest roll, range 0 to 3.
	     * RollDiceRecorder zeroes it before Check_OneDice fills it, so faces that did not appear
	     * read 0.
	     */
	    private int[] OneDice_Output = new int[6]; // for one dice 123456 index 0 up to index 5
	    
        
    // Keys for TwoDice_Recorder[].
        private int[] TwoDice_Recorder = new int[15];	// for two dice	    
        
        /**
         * Per-side flags for the current roll. Recommand_Play sets a flag to 1 when that side's
         * counter reaches its threshold. RollDiceRecorder copies the flags to old_bigsmall and
         * clears them before each roll, so a 1 always refers to the latest roll.
         */
        private int[] now_bigsmall = new int[2];
        
        /**
         * Per-face flags raised by Recommand_Play on the latest roll.
         * OD_Comprsioner_BigSmall_Producer_2 compares them with old_onedice.
         */
        private int[] now_onedice = new int[6];
        
        /**
         * Flags for the 15 two-face pairs, indexed as in Check_TwoDice. They are raised by
         * Recommand_Play and cleared at the start of each roll.
         */
        private int[] now_twodice = new int[15];
        
        /**
         * Flags for sums 4 to 17 at index sum minus 4. They are raised by Recommand_Play and
         * cleared at the start of each roll.
         */
        private int[] now_sum = new int[14];
        
        /**
         * Count of sum flags plus pair flags raised on the latest roll, as returned by
         * Recommand_Play. DiceRecommander receives it as total_s_t and tests it against 9 to split
         * good from bad conditions.
         */
        private int now_total_sum_twodice = 0;
        
        /**
         * Length of the current run of the same side, per side. sb_conti_f zeroes the other side
         * whenever the side changes, so at most one entry is nonzero.
         */
        private int[] sb_continuity = new int[2];
        
	    /**
	     * Snapshot of now_bigsmall from the roll before. It is rewritten at the start of every
	     * RollDiceRecorder call.
	     */
	    private int[] old_bigsmall = new int[2];
	    
	    /**
	     * Face flags from the previous roll. A face that was 1 here and is 0 in now_onedice counts
	     * as a dropped threshold.
	     */
	    private int[] old_onedice = new int[6];    	
        
        /**
         * Pair flags from the previous roll, used the same way as old_onedice for dropped
         * thresholds.
         */
        private int[] old_twodice = new int[15];
        
        /**
         * Sum flags from the previous roll, used the same way as old_onedice for dropped
         * thresholds.
         */
        private int[] old_sum = new int[14];
        
        private int[] DicePoint_for_twodice= new int[6];     

        /**
         * Rolls recorded since the last reset. DiceRecommander writes recommendation text only
         * once this is above 10.
         */
        private int iteration = 0;
        
        /**
         * now_total_sum_twodice as it was before the latest roll. It is shifted at the start of
         * RollDiceRecorder and saved and restored with the rest.
         */
        private int old_total_sum_twodice = 0;
        
        /**
         * Labels of every region whose counter met its threshold on the latest roll. It is cleared
         * and rebuilt on each roll.
         */
        private List<String> thres_str = new ArrayList<String>();
        
        /**
         * Recommendation text lines, cleared on each roll. They stay empty until iteration passes
         * 10.
         */
        private List<String> remand_str = new ArrayList<String>();
        
        /**
         * Formatted roll rows, newest at index 0, holding at most 20 entries.
         */
        private List<String> R_dnum = new ArrayList<String>();
        
        /**
         * Roll count that bounds R_dnum. It is advanced together with iteration, and
         * RestoreMessages uses it to know how many rows to read back.
         */
        private int dice_times = 0;
        /**
         * Total of the latest roll, from 3 to 18, or 0 before the first roll.
         */
        private int sum_dice = 0;
        /**
         * Total of the roll before the latest. sb_conti_f reads it to tell whether the side
         * changed. A value of 0 counts as small there.
         */
        private int pre_sum_dice = 0;
        
        /**
         * Stakes the user reports on small and big, indexed by small and big. DiceRecommander
         * treats any positive entry as that side having been played.
         */
        private int[] sb_userplay = new int[2];
        	    
	    /**
	     * Reused list that get_YellowRegionIds clears and refills on every call, so a reference
	     * kept by a caller changes on the next call.
	     */
	    private List<String> YellowRegionList = new ArrayList<String>();
	    
	    
	    /**
	     * Indices for the two-entry side arrays and the no-side marker, taken from Allenum so that
	     * array indexing and the enum stay in step.
	     */
	    private final int small = Allenum.small_bigs.small.getValue();
	    private final int big = Allenum.small_bigs.big.getValue();
	    private final int NONE = Allenum.small_bigs.NONE.getValue();
	    
	    /**
	     * Values written to condition[0]. DiceRecommander uses -1 when no condition has been
	     * chosen.
	     */
	    private final int GOOD_CONDITION = 0;
	    private final int BAD_CONDITION = 1;
	    	    
	    /**
	     * These one-element arrays let the check* helpers write results back through their
	     * parameters. They carry the recommendation state across rolls: base stake, consecutive
	     * losses while following the advice, chosen condition, side recommended, and loss rounds
	     * in which some flag dropped.
	     */
	    private int[] basePool = new int[1];
	    private int[] lostTime = new int[1];
	    private int[] condition = new int[1]; 
	    private int[] recommandedSB = new int[1];
	    private int[] reducedTimes = new int[1];
	    /**
	     * reset_all_variables does not touch the five one-element arrays above, so they keep
	     * Java's default 0 until DiceRecommander or RestoreMessages writes them.
	     */
	    DiceAnalyzer(){
	        sb_userplay = new int[2];	        
	    	reset_all_variables();
	    }
	    
        /**
         * DiceRecommander reads these values during RollDiceRecorder. To count for a roll, they
         * must be set before that roll is recorded.
         */
        public void set_sb_userplay(int smallval, int bigval){
            sb_userplay[small] = smallval;
            sb_userplay[big] = bigval;
        }
	    
	    public List<String> get_R_dnum_List(){
	    	return R_dnum;
	    }
	    
	    public List<String> get_thres_List(){
	    	return thres_str;
	    }
	    
	    public List<String> get_remand_List(){
	    	return remand_str;
	    }	    
	   
	    /**
	     * Writes every field under "saved_" keys with 1-based suffixes, then wipes the in-memory
	     * state with Clear_AllRecord. The analyzer is empty afterwards until RestoreMessages runs.
	     * Nothing here calls commit or apply on the editor, so the caller must do that to persist
	     * the values.
	     */
	    public void backupMessages(SharedPreferences.Editor MainEditor){
	    	MainEditor.putInt("saved_sb_userplay_small", sb_userplay[small]);
	    	MainEditor.putInt("saved_sb_userplay_big", sb_userplay[big]);            
            // No size key is written for R_dnum. RestoreMessages derives the row count from
            // dice_times, capped at 20.
            for(int i = 0; i < R_dnum.size(); i ++){
              MainEditor.putString("saved_R_dnum" + (i+1), R_dnum.get(i));
            }
            
            // The size is stored so that RestoreMessages reads back exactly this many entries.
            // Leftover keys from a longer earlier save are then ignored.
            MainEditor.putInt("saved_thres_size", thres_str.size());
            for(int i = 0; i < thres_str.size(); i ++){
                MainEditor.putString("saved_thres_str" + (i+1), thres_str.get(i));   
             }            
            
            MainEditor.putInt("saved_remand_size", remand_str.size());
            for(int i = 0; i < remand_str.size(); i ++){
                MainEditor.putString("saved_remand_str" + (i+1), remand_str.get(i));   
             }            
            
            for(int i = 0; i < Small_Big_Recorder.length; i ++){
               MainEditor.putInt("saved_Small_Big_Recorder" + (i+1), Small_Big_Recorder[i]);
            }

            for(int i = 0; i < Triple_Recorder.length; i ++){
               MainEditor.putInt("saved_Triple_Recorder" + (i+1), Triple_Recorder[i]);
            }

            for(int i = 0; i < Double_Recorder.length; i ++){
               MainEditor.putInt("saved_Double_Recorder" + (i+1), Double_Recorder[i]);
            }            
            
            for(int i = 0; i < Sum_Recorder.length; i ++){
                MainEditor.putInt("saved_Sum_Recorder" + (i+1), Sum_Recorder[i]);
             }

            for(int i = 0; i < OneDice_Recorder.length; i ++){
                MainEditor.putInt("saved_OneDice_Recorder" + (i+1), OneDice_Recorder[i]);
             }
            
            for(int i = 0; i < OneDice_Output.length; i ++){
                MainEditor.putInt("saved_OneDice_Output" + (i+1), OneDice_Output[i]);
             }            
            
            for(int i = 0; i < TwoDice_Recorder.length; i ++){
                MainEditor.putInt("saved_TwoDice_Recorder" + (i+1), TwoDice_Recorder[i]);
             }            
            
            for(int i = 0; i < now_bigsmall.length; i ++){
               MainEditor.putInt("saved_now_bigsmall" + (i+1), now_bigsmall[i]);
            }
            
            for(int i = 0; i < now_onedice.length; i ++){
               MainEditor.putInt("saved_now_onedice" + (i+1), now_onedice[i]);
            }
            
            for(int i = 0; i < now_twodice.length; i ++){
               MainEditor.putInt("saved_now_twodice" + (i+1), now_twodice[i]);
            }
            
            for(int i = 0; i < now_sum.length; i ++){
               MainEditor.putInt("saved_now_sum" + (i+1), now_sum[i]);
            }
            
            for(int i = 0; i < old_bigsmall.length; i ++){
               MainEditor.putInt("saved_old_bigsmall" + (i+1), old_bigsmall[i]);
            }
            
            for(int i = 0; i < old_onedice.length; i ++){
               MainEditor.putInt("saved_old_onedice" + (i+1), old_onedice[i]);
            }
            
            for(int i = 0; i < old_twodice.length; i ++){
               MainEditor.putInt("saved_old_twodice" + (i+1), old_twodice[i]);
            }
            
            for(int i = 0; i < old_sum.length; i ++){
               MainEditor.putInt("saved_old_sum" + (i+1), old_sum[i]);
            }
            
            for(int i = 0; i < sb_continuity.length; i ++){
                MainEditor.putInt("saved_sb_continuity" + (i+1), sb_continuity[i]);
             }            
            
            MainEditor.putInt("saved_now_total_sum_twodice", now_total_sum_twodice);
            MainEditor.putInt("saved_old_total_sum_twodice", old_total_sum_twodice);
            
            MainEditor.putInt("saved_iteration", iteration);
            MainEditor.putInt("saved_sum_dice", sum_dice);
            MainEditor.putInt("saved_pre_sum_dice", pre_sum_dice);
            MainEditor.putInt("saved_dice_times", dice_times);
            MainEditor.putInt("saved_basePool", basePool[0]);
            MainEditor.putInt("saved_lostTime", lostTime[0]);
            MainEditor.putInt("saved_condition", condition[0]);
            MainEditor.putInt("saved_recommandedSB", recommandedSB[0]);
            MainEditor.putInt("saved_reducedTimes", reducedTimes[0]);                        
            
	    	// Clearing comes after all puts, so the editor already holds the values being wiped.
	    	// Clear_AllRecord also zeroes sb_userplay through reset_all_variables.
	    	this.Clear_AllRecord();
	 	    
	    }
	    
        /**
         * Reverses backupMessages key for key, using 0 for missing ints and null for missing
         * strings. The lists are appended to without being cleared first, so calling this on a
         * non-empty analyzer would duplicate rows. It is meant to run right after construction or
         * after backupMessages has emptied the state.
         */
        public void RestoreMessages(SharedPreferences mSharedPreferences){
            sb_userplay[small] = mSharedPreferences.getInt("saved_sb_userplay_small", 0);
            sb_userplay[big] = mSharedPreferences.getInt("saved_sb_userplay_big", 0);
            
            // These five values are the only ones reset_all_variables leaves alone. Restoring them
            // here continues the loss streak across a save.
            basePool[0] = mSharedPreferences.getInt("saved_basePool", 0);
            lostTime[0] = mSharedPreferences.getInt("saved_lostTime", 0);
            condition[0] = mSharedPreferences.getInt("saved_condition", 0);
            recommandedSB[0] = mSharedPreferences.getInt("saved_recommandedSB", 0);
            reducedTimes[0] = mSharedPreferences.getInt("saved_reducedTimes", 0);            
            
        	for(int i = 0; i < Small_Big_Recorder.length; i ++){
        		Small_Big_Recorder[i] = mSharedPreferences.getInt("saved_Small_Big_Recorder" + (i+1), 0);
        	}                        

        	for(int i = 0; i < Triple_Recorder.length; i ++){
        		Triple_Recorder[i] = mSharedPreferences.getInt("saved_Triple_Recorder" + (i+1), 0);
        	}        
        	
        	for(int i = 0; i < Double_Recorder.length; i ++){
        		Double_Recorder[i] = mSharedPreferences.getInt("saved_Double_Recorder" + (i+1), 0);
        	}        
        	
        	for(int i = 0; i < Sum_Recorder.length; i ++){
        		Sum_Recorder[i] = mSharedPreferences.getInt("saved_Sum_Recorder" + (i+1), 0);
        	}        
        	
        	for(int i = 0; i < OneDice_Recorder.length; i ++){
        		OneDice_Recorder[i] = mSharedPreferences.getInt("saved_OneDice_Recorder" + (i+1), 0);
        	}        
        	
        	for(int i = 0; i < OneDice_Output.length; i ++){
        		OneDice_Output[i] = mSharedPreferences.getInt("saved_OneDice_Output" + (i+1), 0);
        	}            	
        	
        	
        	for(int i = 0; i < TwoDice_Recorder.length; i ++){
        		TwoDice_Recorder[i] = mSharedPreferences.getInt("saved_TwoDice_Recorder" + (i+1), 0);
        	}            
        	
        	for(int i = 0; i < now_bigsmall.length; i ++){
        		now_bigsmall[i] = mSharedPreferences.getInt("saved_now_bigsmall" + (i+1), 0);
        	}
        	
        	for(int i = 0; i < now_onedice.length; i ++){
        		now_onedice[i] = mSharedPreferences.getInt("saved_now_onedice" + (i+1), 0);
        	}            
        	
        	for(int i = 0; i < now_twodice.length; i ++){
        		now_twodice[i] = mSharedPreferences.getInt("saved_now_twodice" + (i+1), 0);
        	}            
        	
            for(int i = 0; i < now_sum.length; i ++){
            	now_sum[i] = mSharedPreferences.getInt("saved_now_sum" + (i+1), 0);
            }
            
            for(int i = 0; i < old_bigsmall.length; i ++){
            	old_bigsmall[i] = mSharedPreferences.getInt("saved_old_bigsmall" + (i+1), 0);
            }
            
            for(int i = 0; i < old_onedice.length; i ++){
            	old_onedice[i] = mSharedPreferences.getInt("saved_old_onedice" + (i+1), 0);
            }                
            
            for(int i = 0; i < old_twodice.length; i ++){
            	old_twodice[i] = mSharedPreferences.getInt("saved_old_twodice" + (i+1), 0);
            }              
            
            for(int i = 0; i < old_sum.length; i ++){
            	old_sum[i] = mSharedPreferences.getInt("saved_old_sum" + (i+1), 0);
            }  
            
            for(int i = 0; i < sb_continuity.length; i ++){
            	sb_continuity[i] = mSharedPreferences.getInt("saved_sb_continuity" + (i+1), 0);
            }            
            
            
            now_total_sum_twodice = mSharedPreferences.getInt("saved_now_total_sum_twodice", 0);
            old_total_sum_twodice = mSharedPreferences.getInt("saved_old_total_sum_twodice", 0);
            
            // dice_times must be restored before the R_dnum loop below, because it decides how
            // many rows are read.
            iteration = mSharedPreferences.getInt("saved_iteration", 0);
            sum_dice = mSharedPreferences.getInt("saved_sum_dice", 0);
            pre_sum_dice = mSharedPreferences.getInt("saved_pre_sum_dice", 0);
            dice_times = mSharedPreferences.getInt("saved_dice_times", 0);
            
            // at most the last 20 rolls are kept
            if(dice_times < 21)
               for(int i = 0; i < dice_times; i ++){
               	 // Rows were saved newest first with suffix 1, so adding them in suffix order
               	 // keeps index 0 as the newest roll.
               	 R_dnum.add(mSharedPreferences.getString("saved_R_dnum" + (i+1), null));
               }    
            else
            	for(int i = 0; i < 20; i ++){
                	 R_dnum.add(mSharedPreferences.getString("saved_R_dnum" + (i+1), null));
                 }    
            
            // If no size key exists, the default of 0 reads no entries.
            int thres_size = mSharedPreferences.getInt("saved_thres_size", 0);
            for(int i = 0; i < thres_size; i ++){
              thres_str.add(mSharedPreferences.getString("saved_thres_str" + (i+1), null));
            }   
            
            int remand_size = mSharedPreferences.getInt("saved_remand_size", 0);
            for(int i = 0; i < remand_size; i ++){
              remand_str.add(mSharedPreferences.getString("saved_remand_str" + (i+1), null));
            }     
            
            
        }    
	    
	    public void print_allinfo(){
	    }
	    
	    /**
	     * Returns the live array. Its contents are replaced at the start of every RollDiceRecorder
	     * call.
	     */
	    public int[] get_OneDice_Output(){
	    	return OneDice_Output;
	    }

	    /**
	     * Lists every region whose counter is 0, meaning it hit on the latest roll, or that no
	     * roll has been counted since the last reset. Each call lists them anew. Enum declaration
	     * order must match the array indices.
	     */
	    public List<String> get_YellowRegionIds(){
	    	// The same list object is returned on each call, so the previous contents are
	    	// discarded here.
	    	YellowRegionList.clear();
	    	// Set when any triple counter is 0. triple_all is zeroed whenever a specific triple
	    	// hits, so a roll of 3 3 3 zeroes both triple3 and triple_all. In that case small and
	    	// big are left out even though one of their counters is 0.
	    	int has_triple = 0;
		    int i = 0;
		    // The index i walks in step with the enum's declaration order, so the n-th constant is
		    // matched to counter n.
		    for(Allenum.triples tri : Allenum.triples.values()){
		    	if(Triple_Recorder[i] == 0) {
		    		YellowRegionList.add(String.valueOf(tri.getlayoutid()));
		    		has_triple = 1;
		    	}
		    	i++;
		    }
		    
		    i = 0;
		    for(Allenum.doubles dou : Allenum.doubles.values()){
		    	if(Double_Recorder[i] == 0)
		    		YellowRegionList.add(String.valueOf(dou.getlayoutid()));
		    	i++;
		    }		    
		    
		    i = 0;
		    for(Allenum.sums s : Allenum.sums.values()){
		    	if(Sum_Recorder[i] == 0)
		    		YellowRegionList.add(String.valueOf(s.getlayoutid()));
		    	i++;
		    }	
		    
		    i = 0;
		    for(Allenum.onedices onedice : Allenum.onedices.values()){
		    	if(OneDice_Recorder[i] == 0)
		    		YellowRegionList.add(String.valueOf(onedice.getlayoutid()));
		    	i++;
		    }	
		    
		    i = 0;
		    for(Allenum.twodices twodice : Allenum.twodices.values()){
		    	if(TwoDice_Recorder[i] == 0)
		    		YellowRegionList.add(String.valueOf(twodice.getlayoutid()));
		    	i++;
		    }	
		    
		    // After a reset every counter is 0, so has_triple is 1 and small and big are not
		    // listed before the first roll.
		    if(has_triple == 0){
		    	if(Small_Big_Recorder[small] == 0)
		    		YellowRegionList.add(String.valueOf(Allenum.small_bigs.small.getlayoutid()));
		    	if(Small_Big_Recorder[big] == 0)
		    		YellowRegionList.add(String.valueOf(Allenum.small_bigs.big.getlayoutid()));
		    }
		    return YellowRegionList;
	    }
	    
	    public int[] get_Small_Big_Recorder(){
	    	return Small_Big_Recorder;
	    }	    
	    
	    public int[] get_Triple_Recorder(){
	    	return Triple_Recorder;
	    }
	    
	    public int[] get_Double_Recorder(){
	    	return Double_Recorder;
	    }
	    
	    public int[] get_Sum_Recorder(){
	    	return Sum_Recorder;
	    }	    
	    
	    public int[] get_OneDice_Recorder(){
	    	return OneDice_Recorder;
	    }	

	    public int[] get_TwoDice_Recorder(){
	    	return TwoDice_Recorder;
	    }	    
	    
	    
	    /**
	     * Returns 1 and changes nothing when any of the first three values is outside 1 to 6.
	     * Otherwise it returns 0 after updating every counter, the display row, the threshold list
	     * and the recommendation. dicenum must hold at least three entries.
	     */
	    public int RollDiceRecorder(int[] dicenum){

	    	for(int i = 0; i < 3; i ++)
	    	   if(dicenum[i] > 6 || dicenum[i] < 1) return 1;
	    	
	    	    // The previous pair and sum flag count is kept before now_total_sum_twodice is
	    	    // cleared and later recomputed by Recommand_Play.
	    	    old_total_sum_twodice = now_total_sum_twodice;
	    	    now_total_sum_twodice = 0;
	    	
	    	    // This must happen before sum_dice is overwritten, because sb_conti_f below needs
	    	    // both totals.
	    	    pre_sum_dice = sum_dice;
	    	
                // Recommand_Play only ever sets flags to 1, so each now_* array is copied to old_*
                // and cleared here. Otherwise flags from earlier rolls would linger, and the
                // dropped-threshold counts in the comparator methods would never fire.
                for(int sb = Allenum.small_bigs.small.getValue(); sb <= Allenum.small_bigs.big.getValue();  sb++){
            	  old_bigsmall[sb] = now_bigsmall[sb];
            	  now_bigsmall[sb] = 0;
                }
                
                for(int oneth = Allenum.onedices.onedice1.getValue(); oneth <= Allenum.onedices.onedice6.getValue();  oneth++){
              	  old_onedice[oneth] = now_onedice[oneth];
              	  now_onedice[oneth] = 0;
                }
                
                // Check_OneDice writes only faces that appeared, so faces from the previous roll
                // must be cleared first.
                for(int g = 0; g < OneDice_Output.length; g ++) OneDice_Output[g] = 0;
                
                for(int twoth = Allenum.twodices.twodice12.getValue(); twoth <= Allenum.twodices.twodice56.getValue();  twoth++){
            	  old_twodice[twoth] = now_twodice[twoth];
            	  now_twodice[twoth] = 0;
                }
                
                for(int sumth = Allenum.sums.sum4.getValue(); sumth <= Allenum.sums.sum17.getValue();  sumth++){
              	  old_sum[sumth] = now_sum[sumth];
              	  now_sum[sumth] = 0;
                }                	    	
	    	    
	            int is_val = 0;
	            
	            dice_times += 1;
	            iteration += 1; 
	            
	            // Updates the side counters and returns the total. Totals of 10 or less count as
	            // small, matching the labels chosen below.
	            sum_dice = Decide_Big_Small(dicenum, Small_Big_Recorder);	            
	            
	            // pre_sum_dice still holds the previous total here. Example: previous 12, now 7,
	            // so the big run ends and the small run becomes 1.
	            sb_conti_f(sum_dice, pre_sum_dice, sb_continuity);	            
	            	           
	            String dnum;
	            // The spacing differs by digit count so rows line up. 10 is the only two-digit
	            // small total. Example: 2 3 5 gives total 10 and takes the middle branch, labelled
	            // small.
	            if(sum_dice < 10){
	            	dnum = dicenum[0] + " " + dicenum[1] + " " + dicenum[2] + "    " + sum_dice + "      小";
	            } else if(10 == sum_dice){
	            	dnum = dicenum[0] + " " + dicenum[1] + " " + dicenum[2] + "   " + sum_dice + "     小";
	            } else{
	            	dnum = dicenum[0] + " " + dicenum[1] + " " + dicenum[2] + "   " + sum_dice + "     大";
	            }	            
	            
	            // keep only the latest 20 rolls, newest first
	            if(dice_times < 21){
	            	// Below 21 rolls the list is still shorter than 20, so the row is only
	            	// prepended.
	            	R_dnum.add(0, dnum);
	            	
	            } else {
	            	// At 21 or more rolls the list already holds 20 rows, so the oldest at index
	            	// 19 is dropped before the new row goes in, keeping the size at 20.
	            	R_dnum.remove(19);	            	
	            	R_dnum.add(0, dnum);
	            } 
	            
	            // The six specific triples must be checked before triple_all, because is_val
	            // carries whether any of them hit into the triple_all case. A fresh 0 starts each
	            // roll.
	            for(int tri_val = Allenum.triples.triple1.getValue(); tri_val <= Allenum.triples.triple_all.getValue(); tri_val ++){
	             	is_val = Check_Triple(dicenum, Triple_Recorder, tri_val, is_val);
	            }	   
	            
	            // Each pass updates one face's double counter, using the same case numbering 0 to
	            // 5 as Check_Double.
	            for(int dou_val = Allenum.doubles.double1.getValue(); dou_val <= Allenum.doubles.double6.getValue(); dou_val ++){
	            	Check_Double(dicenum, Double_Recorder, dou_val);
	            }
	            
	            // Updates all 14 sum counters in one call.
	            Check_SumValue(dicenum, Sum_Recorder);
	            
	            // Fills OneDice_Output for faces that appeared, alongside the counters.
	            for(int one_val = Allenum.onedices.onedice1.getValue(); one_val <= Allenum.onedices.onedice6.getValue(); one_val ++){
	            	Check_OneDice(dicenum, OneDice_Recorder, OneDice_Output, one_val);
	            }	            	            
	            
	            // Walks all 15 pair cases used by Check_TwoDice.
	            for(int two_val = Allenum.twodices.twodice12.getValue(); two_val <= Allenum.twodices.twodice56.getValue(); two_val ++){
	            	Check_TwoDice(dicenum, TwoDice_Recorder, two_val);
	            }	            
	     
	     
	            // Recommand_Play appends without clearing, so the previous roll's labels are
	            // removed first.
	            thres_str.clear();
	            // Recommand_Play also raises the now_* flags that DiceRecommander reads next, so
	            // this call must come first.
	            now_total_sum_twodice = Recommand_Play(thres_str, Small_Big_Recorder, Triple_Recorder, Double_Recorder, OneDice_Recorder, TwoDice_Recorder, Sum_Recorder,  now_bigsmall,  now_onedice, now_twodice, now_sum, old_total_sum_twodice);
                
	            remand_str.clear();
	            // Reads the capacity through the static MainActivity.now_activity, which must be
	            // set whenever a roll is recorded. findBasedPool turns this capacity into the base
	            // stake.
	            int Main_cap = MainActivity.now_activity.getCapacity();
	            // Appends at most one line to remand_str, and only after more than 10 rolls.
	            DiceRecommander(remand_str, now_bigsmall,  now_onedice, old_onedice, now_twodice, old_twodice, now_sum, old_sum, sb_continuity, 
	            		        sb_userplay, Small_Big_Recorder, Main_cap, now_total_sum_twodice);	            	            
	            return 0;
	    }	
	    
	    /**
	     * Empties the four lists and then zeroes the counters and per-roll state through
	     * reset_all_variables.
	     */
	    public void Clear_AllRecord(){
	    	R_dnum.clear();
	    	thres_str.clear();
	    	remand_str.clear();
	    	YellowRegionList.clear();
	    	
	    	this.reset_all_variables();
	    }
	    
	    /**
	     * Sums the three dice, 3 to 18. Totals 3 to 10 zero the small counter and add one to big;
	     * 11 to 18 do the reverse. Triples get no special case, so 6 6 6 gives 18 and counts as
	     * big.
	     */
	    public int Decide_Big_Small(int[] dice, int[] sb_recorder){
	    	int sum = 0;
	    	
	    	for(int j = 0; j < 3; j ++)
	    		sum += dice[j];
	    	
	    	if(sum < 11){
	    		sb_recorder[Allenum.small_bigs.small.getValue()] = 0;
	    		sb_recorder[Allenum.small_bigs.big.getValue()]  += 1;
	    	} else {
	    		sb_recorder[Allenum.small_bigs.small.getValue()] += 1;
	    		sb_recorder[Allenum.small_bigs.big.getValue()] = 0;
	    	} 
	    	
	    	return sum;
	    }
	    
	  
	    /**
	     * Handles one triple region per call, selected by t_leval 0 to 6. Cases 0 to 5 zero the
	     * counter for three of face t_leval plus one, set the returned flag, or otherwise add one.
	     * Case 6 zeroes triple_all when i_tri arrived as 1. Example: for 4 4 4, case 3 returns 1
	     * and case 6 then zeroes triple_all. Any other t_leval changes nothing and returns i_tri
	     * unchanged.
	     */
	    public int Check_Triple(int[] dice, int[] tri_recorder, int t_leval, int i_tri){
	    	int i_trip = i_tri;
	    	 
	    	switch(t_leval){
	    	case 0:
	    	  if(dice[0] == 1 && dice[1] == 1 && dice[2] == 1){
	    		  tri_recorder[Allenum.triples.triple1.getValue()] = 0;
	    		  i_trip = 1; 
	    	  }
	    	  else{
	    		  tri_recorder[Allenum.triples.triple1.getValue()] += 1;
	    	  }
	    	  break;
	    	case 1:
	    	  if(dice[0] == 2 && dice[1] == 2 && dice[2] == 2){
	    		  tri_recorder[Allenum.triples.triple2.getValue()] = 0;
	    		  i_trip = 1; 
	    	  }
	    	  else{
	    		tri_recorder[Allenum.triples.triple2.getValue()] += 1;
	    	  }
	    	  break;
	    	case 2:
	    	  if(dice[0] == 3 && dice[1] == 3 && dice[2] == 3){
	    		  tri_recorder[Allenum.triples.triple3.getValue()] = 0;
	    		  i_trip = 1; 
	    	  }
	    	  else{
	    		  tri_recorder[Allenum.triples.triple3.getValue()] += 1;
	    	  }
	    	  break;
	    	case 3:
	    	      if(dice[0] == 4 && dice[1] == 4 && dice[2] == 4){
	    	    	  tri_recorder[Allenum.triples.triple4.getValue()] = 0;
	    	    	  i_trip = 1;
	    	      }
    	          else{
    	        	  tri_recorder[Allenum.triples.triple4.getValue()] += 1;
	    	      }
    	          break;
	    	case 4:
	    		  if(dice[0] == 5 && dice[1] == 5 && dice[2] == 5){
	    			  tri_recorder[Allenum.triples.triple5.getValue()] = 0;
	    			  i_trip = 1;
	    		  }
	    		  else{
	    			tri_recorder[Allenum.triples.triple5.getValue()] += 1;
	    		  }
	    		  break;
	    	case 5:
	    		  if(dice[0] == 6 && dice[1] == 6 && dice[2] == 6){
	    			  tri_recorder[Allenum.triples.triple6.getValue()] = 0;
	    			  i_trip = 1;
	    		  }
	    		  else{
	    			tri_recorder[Allenum.triples.triple6.getValue()] += 1;
	    		  }
	    		  break;	    	    
	    	case 6:
		    	if(1 == i_trip)
		    		tri_recorder[Allenum.triples.triple_all.getValue()] = 0;
		    	else
		    		tri_recorder[Allenum.triples.triple_all.getValue()] += 1;
		    	break;
	    	}
	    	
	    	return i_trip;
	    }
 
        /**
         * Counts how many dice show face d_leval plus one. Two or more zero that face's counter,
         * so a triple also counts as a double. Example: 5 5 2 at case 4 gives val 2 and zeroes
         * index 4. A d_leval outside 0 to 5 changes nothing.
         */
        public void Check_Double(int[] dice, int[] dou_recorder, int d_leval){
        	int val = 0;

	    	switch(d_leval){
	    	case 0:
	    		for(int m = 0; m < 3; m ++){
	    			if(dice[m] == 1){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val >= 2){
	    			dou_recorder[0] = 0;
	    		}
	    		else 
               	    dou_recorder[0] += 1;	  
	    		break;
	    	case 1:
	    		for(int m = 0; m < 3; m ++){
	    			if(dice[m] == 2){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val >= 2){
	    			dou_recorder[1] = 0;
	    		}
	    		else 
               	    dou_recorder[1] += 1;	  
	    		break;
	    	case 2:
	    		for(int m = 0; m < 3; m ++){
	    			if(dice[m] == 3){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val >= 2){
	    			dou_recorder[2] = 0;
	    		}
	    		else 
               	    dou_recorder[2] += 1;	  
	    		break;
	    	case 3:
	    		for(int m = 0; m < 3; m ++){
	    			if(dice[m] == 4){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val >= 2){
	    			dou_recorder[3] = 0;
	    		}
	    		else 
               	    dou_recorder[3] += 1;	  
	    		break;	
	    	case 4:
	    		for(int m = 0; m < 3; m ++){
	    			if(dice[m] == 5){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val >= 2){
	    			dou_recorder[4] = 0;
	    		}
	    		else 
               	    dou_recorder[4] += 1;	  
	    		break;	
	    	case 5:
	    		for(int m = 0; m < 3; m ++){
	    			if(dice[m] == 6){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val >= 2){
	    			dou_recorder[5] = 0;
	    		}
	    		else 
               	    dou_recorder[5] += 1;	  
	    		break;		    		
	    	}	
        	
        }
	    
 
        
        /**
         * Index k stands for total k plus 4, so the 14 counters cover 4 to 17. Totals 3 and 18,
         * from 1 1 1 and 6 6 6, match no index and every counter goes up. Example: 2 3 5 totals 10
         * and zeroes index 6 while the other 13 each gain one.
         */
        public void Check_SumValue(int[] dice, int[] s_recorder){
        	int sumtotal = 0;
        	
	    	for(int j = 0; j < 3; j ++)
	    		sumtotal += dice[j];	        
	    	
	    	for(int sum_val = 0; sum_val <= 13; sum_val++){
	    		if(sumtotal == (sum_val + 4)){
	    			s_recorder[sum_val] = 0;
	    		}
	    		else{
	    			s_recorder[sum_val] += 1;
	    		}
	    	}
        }
        
        /**
         * Face onediceval plus one appearing at least once zeroes its counter and stores how many
         * dice showed it. Example: 2 2 5 at case 1 zeroes o_recorder[1] and sets o_output[1] to 2.
         * A face that is absent only has its counter raised, and o_output is left as it was.
         */
        public void Check_OneDice(int[] dice, int[] o_recorder, int[] o_output, int onediceval){
        	int val = 0;

	    	switch(onediceval){
	    	case 0:
	    		for(int g = 0; g < 3; g ++){
	    			if(dice[g] == 1){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val > 0){
	    			o_recorder[0] = 0;
	    			o_output[0] = val;
	    		}
	    		else 
               	    o_recorder[0] += 1;	  
	    		break;
	    	case 1:
	    		for(int g = 0; g < 3; g ++){
	    			if(dice[g] == 2){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val > 0){
	    			o_recorder[1] = 0;
	    			o_output[1] = val;
	    		}
	    		else 
               	    o_recorder[1] += 1;	  
	    		break;
	    	case 2:
	    		for(int g = 0; g < 3; g ++){
	    			if(dice[g] == 3){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val > 0){
	    			o_recorder[2] = 0;
	    			o_output[2] = val;
	    		}
	    		else 
               	    o_recorder[2] += 1;	  
	    		break;
	    	case 3:
	    		for(int g = 0; g < 3; g ++){
	    			if(dice[g] == 4){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val > 0){
	    			o_recorder[3] = 0;
	    			o_output[3] = val;
	    		}
	    		else 
               	    o_recorder[3] += 1;	  
	    		break;	
	    	case 4:
	    		for(int g = 0; g < 3; g ++){
	    			if(dice[g] == 5){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val > 0){
	    			o_recorder[4] = 0;
	    			o_output[4] = val;
	    		}
	    		else 
               	    o_recorder[4] += 1;	  
	    		break;	
	    	case 5:
	    		for(int g = 0; g < 3; g ++){
	    			if(dice[g] == 6){
	    				val += 1;
	    			}
	    		}
	    		
	    		if(val > 0){
	    			o_recorder[5] = 0;
	    			o_output[5] = val;
	    		}
	    		else 
               	    o_recorder[5] += 1;	  
	    		break;		    		
	    	}	
        }
	    	
	    
        /**
         * Each case needs both faces of a pair on different dice. Cases map to pairs 1-2, 1-3,
         * 1-4, 2-3, 1-5, 2-4, 1-6, 2-5, 3-4, 2-6, 3-5, 3-6, 4-5, 4-6, 5-6, ordered by pair total.
         * Example: 1 3 3 at case 1 sees one 1 and two 3s and zeroes index 1. A pair of equal faces
         * is not a case here.
         */
        public void Check_TwoDice(int[] dice, int[] t_recorder, int twodiceval){
        	int tmp1 = 0;
        	int tmp2 = 0;
      	
        	switch(twodiceval){
        	case 0:	
        	   for(int m = 0; m < 3; m ++){
        		   if(dice[m] == 1)
        			   tmp1++;
        		   if(dice[m] == 2)
        			   tmp2++;
        	   }
        	   
        	   if(tmp1 > 0 && tmp2 > 0) t_recorder[0] = 0;
        	   else t_recorder[0] += 1;  
        	   break;   
        	   
        	case 1:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 1)
            			   tmp1++;
            		   if(dice[m] == 3)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[1] = 0;
            	   else t_recorder[1] += 1;  
            	   break;             	   
            	   
        	case 2:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 1)
            			   tmp1++;
            		   if(dice[m] == 4)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[2] = 0;
            	   else t_recorder[2] += 1;  
            	   break;            
            	   
                   
        	case 3:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 2)
            			   tmp1++;
            		   if(dice[m] == 3)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[3] = 0;
            	   else t_recorder[3] += 1;  
            	   break;                        
            	   
        	case 4:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 1)
            			   tmp1++;
            		   if(dice[m] == 5)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[4] = 0;
            	   else t_recorder[4] += 1;  
            	   break;                        
            	   
        	case 5:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 2)
            			   tmp1++;
            		   if(dice[m] == 4)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[5] = 0;
            	   else t_recorder[5] += 1;  
            	   break;         
            	   
            	   
            	   
        	case 6:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 1)
            			   tmp1++;
            		   if(dice[m] == 6)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[6] = 0;
            	   else t_recorder[6] += 1;  
            	   break;   
            	   
        	case 7:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 2)
            			   tmp1++;
            		   if(dice[m] == 5)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[7] = 0;
            	   else t_recorder[7] += 1;  
            	   break;            
            	   
                   
        	case 8:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 3)
            			   tmp1++;
            		   if(dice[m] == 4)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[8] = 0;
            	   else t_recorder[8] += 1;  
            	   break;                        
            	   
        	case 9:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 2)
            			   tmp1++;
            		   if(dice[m] == 6)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[9] = 0;
            	   else t_recorder[9] += 1;  
            	   break;                        
            	   
        	case 10:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 3)
            			   tmp1++;
            		   if(dice[m] == 5)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[10] = 0;
            	   else t_recorder[10] += 1;  
            	   break;                        
            	
            	   
        	case 11:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 3)
            			   tmp1++;
            		   if(dice[m] == 6)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[11] = 0;
            	   else t_recorder[11] += 1;  
            	   break;   
            	   
            	   
        	case 12:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 4)
            			   tmp1++;
            		   if(dice[m] == 5)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[12] = 0;
            	   else t_recorder[12] += 1;  
            	   break;            
            	   
                   
        	case 13:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 4)
            			   tmp1++;
            		   if(dice[m] == 6)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[13] = 0;
            	   else t_recorder[13] += 1;  
            	   break;                        
            	   
        	case 14:	
            	   for(int m = 0; m < 3; m ++){
            		   if(dice[m] == 5)
            			   tmp1++;
            		   if(dice[m] == 6)
            			   tmp2++;
            	   }
            	   
            	   if(tmp1 > 0 && tmp2 > 0) t_recorder[14] = 0;
            	   else t_recorder[14] += 1;  
            	   break;                        
            	    
        	}	        	
        }

        /**
         * Compares every counter with its threshold from Allenum.Threshold_User_Data and appends
         * the region's label when the counter has reached it. It also raises the matching now_*
         * flag for sides, sums, pairs and faces, but not for doubles or triples. The flags were
         * cleared earlier in the roll, so a 1 means the threshold is met now. It returns how many
         * sum and pair flags were raised, which RollDiceRecorder stores in now_total_sum_twodice.
         */
        public int Recommand_Play(List<String> recommand_string, int[] sb_recorder, int[] tri_recorder, int[] dou_recorder, int[] o_recorder,  int[] t_recorder, int[] s_recorder , int[] now_sb ,int[] now_one, int[] now_td, int[] now_s, int old_total_s_td)
        {
        	int num_sum = 0;
        	int num_twodice = 0;
        	
        	
        	// A side counter counts rolls since that side last came up, so reaching the threshold
        	// means the side has been absent that long.
        	if(sb_recorder[Allenum.small_bigs.small.getValue()] >= Allenum.Threshold_User_Data.SMALL_T.getValue()){
        		recommand_string.add("small");
        		now_sb[Allenum.small_bigs.small.getValue()] = 1;
        	}
        	
        	if(sb_recorder[Allenum.small_bigs.big.getValue()] >= Allenum.Threshold_User_Data.BIG_T.getValue()){
        		recommand_string.add("big");
        		now_sb[Allenum.small_bigs.big.getValue()] = 1;
        	}
	    	
	    	for(int dou_val = Allenum.doubles.double1.getValue(); dou_val <= Allenum.doubles.double6.getValue(); dou_val ++)
	    		if(dou_recorder[dou_val] >= Allenum.Threshold_User_Data.DOUBLE_T.getValue()){
	    			recommand_string.add("double"+String.valueOf(dou_val + 1));
	    		}
	        
	    	// triple_all has its own threshold and label, and the six specific triples share
	    	// TRIPLE_T.
	    	for(int tri_val = Allenum.triples.triple1.getValue(); tri_val <= Allenum.triples.triple_all.getValue(); tri_val ++)
	    		if(tri_val == Allenum.triples.triple_all.getValue()){
	    			if(tri_recorder[tri_val] >= Allenum.Threshold_User_Data.TRIPLEALL_T.getValue()){		    		
	    			   recommand_string.add("triple_all.");
	    			}  
	    		}
	    		else{
	    			if(tri_recorder[tri_val] >= Allenum.Threshold_User_Data.TRIPLE_T.getValue()){
	    				recommand_string.add("triple"+String.valueOf(tri_val + 1));
	    			}
	    		}
	    	
	    	
       	// Each sum index can carry its own threshold, looked up by index.
       	for(int sum_val = Allenum.sums.sum4.getValue(); sum_val <= Allenum.sums.sum17.getValue(); sum_val ++)
	    		if(s_recorder[sum_val] >= Allenum.Threshold_User_Data.sumindextothresholdvalue(sum_val)){
	    			recommand_string.add(Allenum.sums.inttostr(sum_val));
	    			now_s[sum_val] = 1;
	    			num_sum += 1;
	    		}     	
       	
       	for(int two_val = Allenum.twodices.twodice12.getValue(); two_val <= Allenum.twodices.twodice56.getValue(); two_val ++)
    		if(t_recorder[two_val] >= Allenum.Threshold_User_Data.TWODICE_T.getValue()){
    			recommand_string.add(Allenum.twodices.inttostr(two_val));
    			now_td[two_val] = 1;
    			num_twodice += 1;
    		}      	  
       	
       	for(int one_val = Allenum.onedices.onedice1.getValue(); one_val <= Allenum.onedices.onedice6.getValue(); one_val ++)
    		if(o_recorder[one_val] >= Allenum.Threshold_User_Data.ONEDICE_T.getValue()){
    			recommand_string.add("onedice"+String.valueOf(one_val + 1));
    			now_one[one_val] = 1;
    		}   
       	
       	// Only sum and pair flags are counted. Face flags are raised but left out of this total.
       	return num_twodice + num_sum;
        }
        
      
    
        /**
         * Returns a side only when exactly one side flag is raised. Both or neither give NONE.
         */
        int SB_Comprsioner_BigSmall_Producer_2(List<String> recommand_string, int now_sb[]){
            if(now_sb[small] == 1 && now_sb[big] == 0){
                return small;
  			  
            } else if(now_sb[small] == 0 && now_sb[big] == 1){
                return big;
            		      	
            } else{
              return NONE;
            }
        } 
    
      
      
        /**
         * Counts raised face flags for faces 1 to 3 against 4 to 6 and stores their difference in
         * od_diff. It returns the side with more flags, or NONE on a tie. Example: flags on faces
         * 1, 2 and 5 give 2 minus 1, so od_diff is 1 and the result is small. It also adds one to
         * r_thres_count for each face whose flag was 1 on the previous roll and 0 now. The same
         * array is passed on to the pair and sum versions, so the count accumulates across all
         * three.
         */
        public int OD_Comprsioner_BigSmall_Producer_2(List<String> recommand_string, int now_one[], int old_one[], int od_diff[], int[] r_thres_count){

        	int tmp_small = 0;
        	int tmp_big = 0;
        	int thre_count = r_thres_count[0];
        	
	    	for(int oneth = Allenum.onedices.onedice1.getValue(); oneth <=  Allenum.onedices.onedice3.getValue(); oneth++)
	    		if(now_one[oneth] == 1) tmp_small += 1;
	    	for(int oneth = Allenum.onedices.onedice4.getValue(); oneth <=  Allenum.onedices.onedice6.getValue(); oneth++)
	    		if(now_one[oneth] == 1) tmp_big += 1;	    		
	    	
	    	for(int oneth = Allenum.onedices.onedice1.getValue(); oneth <=  Allenum.onedices.onedice6.getValue(); oneth++)
	    		if(now_one[oneth] == 0 && old_one[oneth] == 1) thre_count += 1;
	    	
	    	r_thres_count[0] = thre_count;
	    	
	    	
     	    od_diff[0] = tmp_small - tmp_big;
            return tmp_small > tmp_big ? small : tmp_small < tmp_big ? big : NONE;    	   	
        }
        
        /**
         * Works like the face version, with pairs from twodice12 through twodice24 on the small
         * side and twodice26 through twodice56 on the big side. Any pair whose enum value lies
         * strictly between twodice24 and twodice26 counts toward neither side. Dropped pair flags
         * are added to the shared r_thres_count.
         */
        public int TD_Comprsioner_BigSmall_Producer_2(List<String> recommand_string, int now_td[], int old_td[], int[] td_diff, int[] r_thres_count){

        	int tmp_small = 0;
        	int tmp_big = 0;
        	int thre_count = r_thres_count[0];
        	
	    	for(int twoth = Allenum.twodices.twodice12.getValue(); twoth <=  Allenum.twodices.twodice24.getValue(); twoth++)
	    		if(now_td[twoth] == 1) tmp_small += 1;
	    	for(int twoth = Allenum.twodices.twodice26.getValue(); twoth <=  Allenum.twodices.twodice56.getValue(); twoth++)
	    		if(now_td[twoth] == 1) tmp_big += 1;	    	
	    	
	    	for(int twoth = Allenum.twodices.twodice12.getValue(); twoth <=  Allenum.twodices.twodice56.getValue(); twoth++)
	    		if(now_td[twoth] == 0 && old_td[twoth] == 1) thre_count += 1;
	    	r_thres_count[0] = thre_count;
	    	
     	    td_diff[0] = tmp_small - tmp_big;
            return tmp_small > tmp_big ? small : tmp_small < tmp_big ? big : NONE;    	   	
        }          
        
 
        
        /**
         * Works like the face version, with sum4 through sum10 as small and sum11 through sum17 as
         * big, matching the split in Decide_Big_Small. Dropped sum flags are added to the shared
         * r_thres_count.
         */
        public int SUM_Comprsioner_BigSmall_Producer_2(List<String> recommand_string, int now_s[], int old_s[], int[] sum_diff, int[] r_thres_count){

        	int tmp_small = 0;
        	int tmp_big = 0;
        	int thre_count = r_thres_count[0];
        	
	    	for(int sumth = Allenum.sums.sum4.getValue(); sumth <=  Allenum.sums.sum10.getValue(); sumth++)
	    		if(now_s[sumth] == 1) tmp_small += 1;
	    	for(int sumth = Allenum.sums.sum11.getValue(); sumth <=  Allenum.sums.sum17.getValue(); sumth++)
	    		if(now_s[sumth] == 1) tmp_big += 1;	    		
	    	
	    	for(int sumth = Allenum.sums.sum4.getValue(); sumth <=  Allenum.sums.sum17.getValue(); sumth++)
	    		if(now_s[sumth] == 0 && old_s[sumth] == 1) thre_count += 1;	    	
	    	r_thres_count[0] = thre_count;
	    	
     	    sum_diff[0] = tmp_small - tmp_big;
            return tmp_small > tmp_big ? small : tmp_small < tmp_big ? big : NONE;    	   	
        }    	    	
        
        /**
         * This also zeroes sb_userplay. basePool, lostTime, condition, recommandedSB and
         * reducedTimes are not reset here.
         */
        public void reset_all_variables(){
        	
        	for(int i = 0; i < Small_Big_Recorder.length; i ++){
         	    Small_Big_Recorder[i] = 0;
        	}
        	
        	for(int i = 0; i< Triple_Recorder.length;  i ++){
        	    Triple_Recorder[i] = 0; 
        	}        	
            
        	for(int i = 0; i< Double_Recorder.length;  i ++){
        	    Double_Recorder[i] = 0; 
        	}         	

        	for(int i = 0; i< Sum_Recorder.length;  i ++){
        	    Sum_Recorder[i] = 0; 
        	}          	

        	for(int i = 0; i< OneDice_Recorder.length;  i ++){
        	    OneDice_Recorder[i] = 0; 
        	}             	
        	
        	for(int i = 0; i< OneDice_Output.length;  i ++){
        	    OneDice_Output[i] = 0; 
        	} 
        	
        	
        	for(int i = 0; i< TwoDice_Recorder.length;  i ++){
        	    TwoDice_Recorder[i] = 0; 
        	} 
        	
        	for(int i = 0; i < now_bigsmall.length; i ++){
        	 now_bigsmall[i] = 0;
        	}
        	
        	for(int i = 0; i < now_onedice.length; i ++){
        	 now_onedice[i] = 0;
        	}       
        	
            for(int i = 0; i < now_twodice.length; i ++){
           	 now_twodice[i] = 0;
           	}      
            
            for(int i = 0; i < now_sum.length; i ++){
             now_sum[i] = 0;
            } 
        	
        	
        	
        	for(int i = 0; i < sb_continuity.length; i ++){
        	 sb_continuity[i] = 0;
        	}            
        	
        	
        	for(int i = 0; i < old_bigsmall.length; i ++){
         	 old_bigsmall[i] = 0;
        	}
        	
        	for(int i = 0; i < old_onedice.length; i ++){
           	 old_onedice[i] = 0;
           	}
           	
            for(int i = 0; i < old_twodice.length; i ++){
              old_twodice[i] = 0;
              }      
               
               for(int i = 0; i < old_sum.length; i ++){
                 old_sum[i] = 0;
                }                  
               
               
               for(int i = 0; i < DicePoint_for_twodice.length; i ++){
               DicePoint_for_twodice[i] = 0;
               }  
               
               for(int i = 0; i < sb_userplay.length; i ++){
                    sb_userplay[i] = 0;
               } 
        	
            // The four lists are not touched here. Clear_AllRecord clears them before calling this
            // method.
            iteration = 0;
            dice_times = 0;
            sum_dice = 0;
            pre_sum_dice = 0;  
            
            now_total_sum_twodice = 0;
            old_total_sum_twodice = 0;
        }
        
    /**
     * Keeps run lengths by side, using the same 10/11 boundary as Decide_Big_Small. Staying on a
     * side adds one to it, and switching sets the new side to 1 and the old one to 0. Example:
     * totals 12, 14, 8 give big runs of 1 and 2, then small 1 with big 0. Before any roll presum
     * is 0, which counts as small.
     */
    public void sb_conti_f(int sum, int presum, int[] sb_c){  
        
       if(sum > 10){
    	   if(presum > 10){
    		   sb_c[Allenum.small_bigs.big.getValue()] += 1;
    	   }
    	   else {
    		   sb_c[Allenum.small_bigs.big.getValue()] = 1;
    		   sb_c[Allenum.small_bigs.small.getValue()] = 0;
    	   }
       }
       else{
    	   if(presum < 11){
    		   sb_c[Allenum.small_bigs.small.getValue()] += 1;
    	   }
    	   else{
    		   sb_c[Allenum.small_bigs.small.getValue()] = 1;
    		   sb_c[Allenum.small_bigs.big.getValue()] = 0;    		   
    	   }
       }
    	
       return ;
    }
    
    
    
    
    
    /**
     * Good condition on a fresh start: fewer than 9 sum and pair flags, a run shorter than 3, and
     * a combined lean of -1 to 1. If face, pair and sum leans are all NONE, it recommends the side
     * opposite the latest roll. Otherwise the first non-NONE lean wins, checked in the order face,
     * pair, sum. It then marks GOOD and sets the stake for the current loss count, the base at 0.
     * If any test fails nothing is written. It returns 0.
     */
    int checkGoodConditonWithLostTimeZero(int[] c_condition_p, int[] c_recommandedSB_p, int[] c_bigsmall_pool_p, int[] c_alltriple_pool_p, int c_r_od_sb, int c_r_td_sb, int c_r_sum_sb, int c_total_s_t, int c_r_sb_continuity, int c_r_all_diff, int c_bigsmallOutput, int c_basePool, int[] c_losttime_p){
    	   	
    	if(c_total_s_t < 9 && c_r_sb_continuity < 3){	                  
			  if(c_r_all_diff < 2 && c_r_all_diff > -2){	
			    if(c_r_od_sb == NONE && c_r_td_sb == NONE && c_r_sum_sb == NONE){
					  if(c_bigsmallOutput == small)
						  c_recommandedSB_p[0] = big;
					  else
						  c_recommandedSB_p[0] = small;
				  } else if(c_r_od_sb != NONE){
					  c_recommandedSB_p[0] = c_r_od_sb;			  			  
				  } else if(c_r_td_sb != NONE){
					  c_recommandedSB_p[0] = c_r_td_sb;					  
				  } else if(c_r_sum_sb != NONE){
					  c_recommandedSB_p[0] = c_r_sum_sb;
				  }
			  
			  
			  c_condition_p[0] = GOOD_CONDITION;
			  findPool(c_bigsmall_pool_p, c_alltriple_pool_p, c_losttime_p[0], c_basePool);				  				
			}
    	}	
    	
    	return 0;
    }
    
 
    /**
     * Bad condition on a fresh start: 9 or more sum and pair flags and a combined lean of at least
     * 2 either way. It also needs the side over its own threshold, from
     * SB_Comprsioner_BigSmall_Producer_2, to agree with at least one of the face, pair or sum
     * leans; it then recommends the opposite side. Its flag test excludes the good check's, so at
     * most one of the two writes in case 0. It returns 0.
     */
    int checkBadConditonWithLostTimeZero(int[] c_condition_p, int[] c_recommandedSB_p, int[] c_bigsmall_pool_p, int[] c_alltriple_pool_p, int c_r_sb_sb, int c_r_od_sb, int c_r_td_sb, int c_r_sum_sb, int c_total_s_t, int c_r_all_diff, int c_bigsmallOutput, int c_basePool, int[] c_losttime_p){
    	if(c_total_s_t > 8){
    		if(c_r_all_diff > 1 ||  c_r_all_diff < -1){
    			
		    if(c_r_sb_sb == small){
		    	   if(c_r_od_sb == small || c_r_td_sb == small || c_r_sum_sb == small){
				        c_recommandedSB_p[0] = big;
				        c_condition_p[0] = BAD_CONDITION;
					    findPool(c_bigsmall_pool_p, c_alltriple_pool_p, c_losttime_p[0], c_basePool);
		    	   }
		    	
		    } else if(c_r_sb_sb == big){
		    	   if(c_r_od_sb == big || c_r_td_sb == big || c_r_sum_sb == big){
				        c_recommandedSB_p[0] = small;
				        c_condition_p[0] = BAD_CONDITION;
					    findPool(c_bigsmall_pool_p, c_alltriple_pool_p, c_losttime_p[0], c_basePool);
		    	   }
		    	
		    }
		   }	
    	}
    	
    	return 0;
    }
    
 
    /**
     * Runs after one loss under a GOOD condition. If the same good tests still hold, it repeats
     * the side choice of the fresh-start check and stakes for lostTime 1, twice the base,
     * returning 0. Otherwise it sets lostTime to 0 and returns 1, which makes DiceRecommander loop
     * back into case 0 and start over. Example: base 7 with tests passing gives a stake of 14.
     */
    int checkGoodConditonWithLostTimeOne(int[] c_condition_p, int[] c_recommandedSB_p, int[] c_bigsmall_pool_p, int[] c_alltriple_pool_p, int c_r_od_sb, int c_r_td_sb, int c_r_sum_sb, int c_total_s_t, int c_r_sb_continuity, int c_r_all_diff, int c_bigsmallOutput, int[] c_basePool_p, int[] c_losttime_p, int cap, int[] r_times){
      int i = 1;
      
      if(c_total_s_t < 9 && c_r_sb_continuity < 3){
			  if(c_r_all_diff < 2 && c_r_all_diff > -2){
				  
				  if(c_r_od_sb == NONE && c_r_td_sb == NONE && c_r_sum_sb == NONE){
					  if(c_bigsmallOutput == small)
						  c_recommandedSB_p[0] = big;
					  else
						  c_recommandedSB_p[0] = small;
				  } else if(c_r_od_sb != NONE){
					  c_recommandedSB_p[0] = c_r_od_sb;			  
				  } else if(c_r_td_sb != NONE){
					  c_recommandedSB_p[0] = c_r_td_sb;					  
				  } else if(c_r_sum_sb != NONE){
					  c_recommandedSB_p[0] = c_r_sum_sb;
				  }
				  

				    findPool(c_bigsmall_pool_p, c_alltriple_pool_p, c_losttime_p[0], c_basePool_p[0]);
				    i = 0;
			  } else {
				  c_losttime_p[0] = 0;
				  i = 1;
			  }
      } 
      else {
    	  c_losttime_p[0] = 0;
    	  i = 1;
      }
      
      return i;
    }
    
    
    
    
    /**
     * Runs after one loss under a BAD condition. While there are 9 or more flags and a lean of at
     * least 2, the side comes from the lean's sign alone: positive gives big, negative gives
     * small. It stakes for lostTime 1 and returns 0. Otherwise it clears lostTime and returns 1 so
     * the caller starts over at case 0.
     */
    int checkBadConditonWithLostTimeOne(int[] c_condition_p, int[] c_recommandedSB_p, int[] c_bigsmall_pool_p, int[] c_alltriple_pool_p, int c_r_sb_sb, int c_r_od_sb, int c_r_td_sb, int c_r_sum_sb, int c_total_s_t, int c_r_all_diff, int c_bigsmallOutput, int[] c_basePool_p, int[] c_losttime_p, int cap, int[] r_times){
    	int i = 1;
    	
    	if(c_total_s_t > 8){
    		if(c_r_all_diff > 1 ||  c_r_all_diff < -1){
    	       	 if(c_r_all_diff > 1){
    	    		 c_recommandedSB_p[0] = big;
    	    		  findPool(c_bigsmall_pool_p, c_alltriple_pool_p, c_losttime_p[0], c_basePool_p[0]);    				  
    	    	 } else if(c_r_all_diff < -1){
    	    		 c_recommandedSB_p[0] = small;
    	    		 findPool(c_bigsmall_pool_p, c_alltriple_pool_p, c_losttime_p[0], c_basePool_p[0]);
    	    	 }
    	       	 i = 0;
    	   } else {
    		   c_losttime_p[0] = 0;
    	 	   i = 1;
    	   }
      } 
      else {
    	  c_losttime_p[0] = 0;
    	  i = 1;
      }
    	
    	
    	return i;
    }
    
    
    
    /**
     * Runs after two losses under GOOD. It goes on only if r_thres_t, the reducedTimes count, is
     * 0, meaning no flag dropped during either loss round. Otherwise it clears lostTime and
     * returns 1. Unlike the fresh-start rule, no lean at all follows the latest roll's side. With
     * the 0=small, 1=big keys noted on Small_Big_Recorder, 1 minus a lean gives the side opposite
     * it. The stake for lostTime 2 also sets a triple stake.
     */
    int checkGoodConditonWithLostTimeTwo(int[] c_condition_p, int[] c_recommandedSB_p, int[] c_bigsmall_pool_p, int[] c_alltriple_pool_p, int c_r_od_sb, int c_r_td_sb, int c_r_sum_sb, int c_total_s_t, int c_r_sb_continuity, int c_r_all_diff, int c_bigsmallOutput, int c_basePool, int[] c_losttime_p, int r_thres_t){
	  int i = 1;
	  
	  if(r_thres_t == 0){
	  if(c_r_all_diff > 1){
		  c_recommandedSB_p[0] = big;				   
	  } else if(c_r_all_diff < -1){
		  c_recommandedSB_p[0] = small;				   
	  } else if(c_r_od_sb == NONE && c_r_td_sb == NONE && c_r_sum_sb == NONE){
			  if(c_bigsmallOutput == small)
				  c_recommandedSB_p[0] = small;
			  else
				  c_recommandedSB_p[0] = big;
	  } else if(c_r_od_sb != NONE){
		  c_recommandedSB_p[0] = 1 - c_r_od_sb;			  			  
	  } else if(c_r_td_sb != NONE){
		  c_recommandedSB_p[0] = 1 - c_r_td_sb;					  
	  } else if(c_r_sum_sb != NONE){
		  c_recommandedSB_p[0] = 1 - c_r_sum_sb;
	  }
   	  
		  findPool(c_bigsmall_pool_p, c_alltriple_pool_p, c_losttime_p[0], c_basePool);
		  i = 0;
	   } else {
	 	  c_losttime_p[0] = 0;
	 	  i = 1;
	   }
	  	
		
	  return i;
	}
    
    
    
    /**
     * Runs after two losses under BAD. It goes on only when flags dropped in both loss rounds,
     * making reducedTimes exactly 2; any other count clears lostTime and returns 1. The side picks
     * mirror checkGoodConditonWithLostTimeTwo: a lean above 1 gives small, one below -1 gives big.
     * Otherwise it falls back to the fresh-start rules.
     */
    int checkBadConditonWithLostTimeTwo(int[] c_condition_p, int[] c_recommandedSB_p, int[] c_bigsmall_pool_p, int[] c_alltriple_pool_p, int c_r_sb_sb, int c_r_od_sb, int c_r_td_sb, int c_r_sum_sb, int c_total_s_t, int c_r_all_diff, int c_bigsmallOutput, int c_basePool, int[] c_losttime_p, int r_thres_t){
    	int i = 1;
    	
    	if(2 == r_thres_t){
        	 if(c_r_all_diff > 1){
        		 c_recommandedSB_p[0] = small;				   
        	 } else if(c_r_all_diff < -1){
        		 c_recommandedSB_p[0] = big;				   
        	 } else if(c_r_od_sb == NONE && c_r_td_sb == NONE && c_r_sum_sb == NONE){
     		        if(c_bigsmallOutput == small)
     		    	   c_recommandedSB_p[0] = big;
     		        else
     		    	   c_recommandedSB_p[0] = small;
        	 } else if(c_r_od_sb != NONE){
        		 c_recommandedSB_p[0] = c_r_od_sb;			  			  
        	 } else if(c_r_td_sb != NONE){
        		 c_recommandedSB_p[0] = c_r_td_sb;					  
        	 } else if(c_r_sum_sb != NONE){
        		 c_recommandedSB_p[0] = c_r_sum_sb;
        	 }
    		  
    		  findPool(c_bigsmall_pool_p, c_alltriple_pool_p, c_losttime_p[0], c_basePool);
    		  i = 0;
    	   } else {
    	 	  c_losttime_p[0] = 0;
    	 	  i = 1;
    	   }
    	
    	return i;
    }
    
    
    /**
     * Used for three to six losses under GOOD, with no gating test. It applies the same side rules
     * as checkGoodConditonWithLostTimeTwo and stakes for the current loss count, up to 64 times
     * the base at six losses. It returns 0, so the caller never loops from here.
     */
    int checkGoodConditonWithLostTimeMoreThanTwo(int[] c_condition_p, int[] c_recommandedSB_p, int[] c_bigsmall_pool_p, int[] c_alltriple_pool_p, int c_r_od_sb, int c_r_td_sb, int c_r_sum_sb, int c_total_s_t, int c_r_sb_continuity, int c_r_all_diff, int c_bigsmallOutput, int c_basePool, int[] c_losttime_p){
  	 
	   
 	   if(c_r_all_diff > 1){
 		    c_recommandedSB_p[0] = big;				   
 	   } else if(c_r_all_diff < -1){
		    c_recommandedSB_p[0] = small;				   
 	   } else if(c_r_od_sb == NONE && c_r_td_sb == NONE && c_r_sum_sb == NONE){
		        if(c_bigsmallOutput == small)
		    	   c_recommandedSB_p[0] = small;
		        else
		    	   c_recommandedSB_p[0] = big;
     } else if(c_r_od_sb != NONE){
		    c_recommandedSB_p[0] = 1 - c_r_od_sb;			  			  
    	 } else if(c_r_td_sb != NONE){
		    c_recommandedSB_p[0] = 1 - c_r_td_sb;					  
    	 } else if(c_r_sum_sb != NONE){
		    c_recommandedSB_p[0] = 1 - c_r_sum_sb;
    	 }
 	   
 	  findPool(c_bigsmall_pool_p, c_alltriple_pool_p, c_losttime_p[0], c_basePool);
    	
    	return 0;
    }	
    
    /**
     * Used for three to six losses under BAD, with no gating test. It applies the same side rules
     * as checkBadConditonWithLostTimeTwo and stakes for the current loss count. It returns 0.
     */
    int checkBadConditonWithLostTimeMoreThanTwo(int[] c_condition_p, int[] c_recommandedSB_p, int[] c_bigsmall_pool_p, int[] c_alltriple_pool_p, int c_r_sb_sb, int c_r_od_sb, int c_r_td_sb, int c_r_sum_sb, int c_total_s_t, int c_r_all_diff, int c_bigsmallOutput, int c_basePool, int[] c_losttime_p){
    	  
		   if(c_r_all_diff > 1){
 				c_recommandedSB_p[0] = small;				   
 	       } else if(c_r_all_diff < -1){
 				c_recommandedSB_p[0] = big;				   
 	       } else if(c_r_od_sb == NONE && c_r_td_sb == NONE && c_r_sum_sb == NONE){
		        if(c_bigsmallOutput == small)
		    	   c_recommandedSB_p[0] = big;
		        else
		    	   c_recommandedSB_p[0] = small;
          } else if(c_r_od_sb != NONE){
				c_recommandedSB_p[0] = c_r_od_sb;			  			  
         } else if(c_r_td_sb != NONE){
				c_recommandedSB_p[0] = c_r_td_sb;					  
         } else if(c_r_sum_sb != NONE){
				c_recommandedSB_p[0] = c_r_sum_sb;
         }
	   
		  findPool(c_bigsmall_pool_p, c_alltriple_pool_p, c_losttime_p[0], c_basePool);
	      return 0;
    }	
    
    
    /**
     * Turns the flags raised on this roll into one suggested side and stake. First it works out
     * the per-group leans and their combined difference, the run length, the side the user played
     * and the side that came up. It then either counts a loss or restarts the streak, and
     * dispatches on the loss count to the matching condition check. The check writes the side and
     * pools, and the method returns the updated lostTime.
     */
    int DiceRecommander(List<String> recommand_string, int r_now_sb[], int r_now_od[], int r_old_od[], int r_now_td[], int r_old_td[], int r_now_sum[], int r_old_sum[], int d_sb_c[], int sb_userplay[], int sb_record[], int cap ,int total_s_t){
    	
        // Marks the side of the latest roll. After any roll exactly one side counter is 0, so
        // exactly one entry is 1.
        int[] sb_output = new int[2];
        int r_od_sb = NONE;
        int r_td_sb = NONE;
        int r_sum_sb = NONE;
        int r_sb_sb = NONE;
        int r_sb_continuity = 0;
        int bigsmallUserPlayed = NONE;
        int bigsmallOutput = NONE;	        	
    	int lostime_undecision = 0;
    	
    	// Fresh stakes for this call, written by findPool. They stay 0 when no check decides,
    	// which leads to the no-recommendation text below.
    	int[] bigsmall_pool = new int[1];
    	int[] alltriple_pool = new int[1]; 
    	
        int[] r_od_diff = new int[1];
        int[] r_td_diff = new int[1]; 
        int[] r_sum_diff = new int[1];    	

        int[] reducedThresCount = new int[1];       
    	
    	for(int sb = small; sb <= big; sb ++)
    		if(sb_record[sb] == 0) sb_output[sb] = 1;
    		else sb_output[sb] = 0;
    	
    	
    	  bigsmall_pool[0] = 0;
    	  alltriple_pool[0] = 0;
    	  r_od_diff[0] = 0;
    	  r_td_diff[0] = 0;
    	  r_sum_diff[0] = 0;
    	  // All three comparators add to this single count, so it totals the dropped face, pair
    	  // and sum flags.
    	  reducedThresCount[0] = 0;

    	  r_sb_sb = this.SB_Comprsioner_BigSmall_Producer_2(recommand_string, r_now_sb);
          r_od_sb = this.OD_Comprsioner_BigSmall_Producer_2(recommand_string, r_now_od, r_old_od, r_od_diff, reducedThresCount);
          r_td_sb = this.TD_Comprsioner_BigSmall_Producer_2(recommand_string, r_now_td, r_old_td, r_td_diff, reducedThresCount);
          r_sum_sb = this.SUM_Comprsioner_BigSmall_Producer_2(recommand_string, r_now_sum, r_old_sum, r_sum_diff, reducedThresCount);
  	  
          // Positive means more flags on the small halves than the big halves, summed over faces,
          // pairs and sums.
          int r_all_diff = r_od_diff[0] + r_td_diff[0] + r_sum_diff[0];
  	  
          // sb_conti_f keeps at most one side nonzero, so this picks the current run's length when
          // it is 2 or more, and otherwise leaves 0.
          for(int sb = small; sb <= big; sb ++)
  		    if(d_sb_c[sb] > 1) r_sb_continuity = d_sb_c[sb];
          
          // When both stakes are positive the later loop index wins.
          for(int i = small; i <= big; i ++)
  		    if(sb_userplay[i] > 0) bigsmallUserPlayed = i;
  		
  	      for(int i = small; i <= big; i ++)
  		    if(sb_output[i] > 0) bigsmallOutput = i;    	
          
  	      // the user lost by following the previous recommendation: count the loss, otherwise start over
  	      if(bigsmallUserPlayed == NONE || bigsmallUserPlayed != recommandedSB[0] || bigsmallUserPlayed == bigsmallOutput){ 	
  	    	// This reset covers no stake, a stake on a side other than the last recommendation,
  	    	// and a win. Example: recommended big, user staked big, roll came small, so none of
  	    	// the tests hold and the streak grows by one.
  	    	lostTime[0] = 0;
  	    	condition[0] = -1;
  	    	recommandedSB[0] = NONE;
	        reducedTimes[0] = 0;
  	    	basePool[0] = findBasedPool(cap);
  	      } else lostTime[0] ++;    	  

  	      // The loop repeats only when a check returns 1. Every such check also sets lostTime to
  	      // 0, so the second pass runs case 0. Both case 0 checks return 0, so the loop ends after
  	      // at most two passes.
  	      while(true){
  	    	switch(lostTime[0]){
  	    	// A fresh start recomputes the base stake from the current capacity. Both checks run,
  	    	// and their flag tests exclude each other, so at most one of them records a
  	    	// recommendation.
  	    	case 0:
  	    		  reducedTimes[0] = 0;
  	    		  condition[0] = -1;
  	    		  recommandedSB[0] = NONE;
	    		  basePool[0] = findBasedPool(cap);
  	    		  checkGoodConditonWithLostTimeZero(condition, recommandedSB, bigsmall_pool, alltriple_pool, r_od_sb, r_td_sb, r_sum_sb, total_s_t, r_sb_continuity, r_all_diff, bigsmallOutput, basePool[0], lostTime);
  	    		  lostime_undecision = checkBadConditonWithLostTimeZero(condition, recommandedSB, bigsmall_pool, alltriple_pool, r_sb_sb, r_od_sb, r_td_sb, r_sum_sb, total_s_t, r_all_diff, bigsmallOutput, basePool[0], lostTime);
  	    		  
  	    		  break;
  	    	case 1:
  	    		// reducedTimes is advanced only in loss rounds 1 and 2. The LostTimeTwo checks
  	    		// then test it for 0 or 2.
  	    		if(reducedThresCount[0] > 0){
  	    		  reducedTimes[0] = reducedTimes[0] + 1;
  	    		}
	    		  
  	    		// With condition -1, no recommendation was made last time. Neither branch runs,
  	    		// lostime_undecision stays 0, and the loop exits.
  	    		if(condition[0] == GOOD_CONDITION){	    			
  	    			
  	    		  lostime_undecision = checkGoodConditonWithLostTimeOne(condition, recommandedSB, bigsmall_pool, alltriple_pool, r_od_sb, r_td_sb, r_sum_sb, total_s_t, r_sb_continuity, r_all_diff, bigsmallOutput, basePool, lostTime, cap, reducedTimes);
  	    	    } else if(condition[0] == BAD_CONDITION){
  	    		  
  	    		  lostime_undecision = checkBadConditonWithLostTimeOne(condition, recommandedSB, bigsmall_pool, alltriple_pool, r_sb_sb, r_od_sb, r_td_sb, r_sum_sb, total_s_t, r_all_diff, bigsmallOutput, basePool, lostTime, cap, reducedTimes);
  	    	    }
  	    		
  	    		break;
  	    	case 2:
  	    		if(reducedThresCount[0] > 0){
  	    		  reducedTimes[0] = reducedTimes[0] + 1;
  	    		}
	    		  
  	    		if(condition[0] == GOOD_CONDITION){	    			
  	    			  lostime_undecision = checkGoodConditonWithLostTimeTwo(condition, recommandedSB, bigsmall_pool, alltriple_pool, r_od_sb, r_td_sb, r_sum_sb, total_s_t, r_sb_continuity, r_all_diff, bigsmallOutput, basePool[0], lostTime, reducedTimes[0]);
  	    		      
  	    	    } else if(condition[0] == BAD_CONDITION){
  	    	    	  lostime_undecision = checkBadConditonWithLostTimeTwo(condition, recommandedSB, bigsmall_pool, alltriple_pool, r_sb_sb, r_od_sb, r_td_sb, r_sum_sb, total_s_t, r_all_diff, bigsmallOutput, basePool[0], lostTime, reducedTimes[0]);  	    		 
  	    	    }
  	    		
  	    		break;  	    		 
  	    	// Three to six losses share one handler pair and no longer update reducedTimes.
  	    	case 3:
  	    	case 4:
  	    	case 5:
  	    	case 6:	    		
  	    		if(condition[0] == GOOD_CONDITION){
	    			
    			  lostime_undecision = checkGoodConditonWithLostTimeMoreThanTwo(condition, recommandedSB, bigsmall_pool, alltriple_pool, r_od_sb, r_td_sb, r_sum_sb, total_s_t, r_sb_continuity, r_all_diff, bigsmallOutput, basePool[0], lostTime);
    	    } else if(condition[0] == BAD_CONDITION){
    		      lostime_undecision = checkBadConditonWithLostTimeMoreThanTwo(condition, recommandedSB, bigsmall_pool, alltriple_pool, r_sb_sb, r_od_sb, r_td_sb, r_sum_sb, total_s_t, r_all_diff, bigsmallOutput, basePool[0], lostTime);
    		      
    	    }
  	    		
  	    		break;	    		 
  	    	// At seven or more losses no check runs. bigsmall_pool stays 0, so the text below
  	    	// reports that no recommendation can be made.
  	    	default:
  	    		  lostime_undecision = 0;
    	    } 
  	      
    	  if(1 == lostime_undecision) continue;
  	      else break;
  	      }
  	     
  	    
  	    // No text is produced during the first 10 rolls after a reset. A missing side or a zero
  	    // stake, for example a base stake truncated to 0, yields the cannot-recommend line. The
  	    // triple stake is added to the line only when it is nonzero, which findPool allows from
  	    // the second loss on.
  	    if(this.iteration > 10){
  	    
	  	     if(recommandedSB[0] == NONE || bigsmall_pool[0] == 0)
	  	    	 this.remand_str.add("无法推荐..");	  	     
	  	     else{
	  	    	 if(alltriple_pool[0] != 0){
	  	    		this.remand_str.add("推荐下注"+Allenum.small_bigs.inttostr(recommandedSB[0])+", 下注金額为$"+bigsmall_pool[0] + ", "+ "另外推荐下注不特定三同号，下注金額为$"+alltriple_pool[0]);
	  	    	 }
	  	    	 else
	  	    		this.remand_str.add("推荐下注"+Allenum.small_bigs.inttostr(recommandedSB[0])+", 下注金額为$"+bigsmall_pool[0]);
	  	     }  	    

  	    }
 
        // The return value goes unused by RollDiceRecorder. The same value remains in lostTime[0]
        // for the next roll.
        return lostTime[0];
  	  
    }
    
    
    // doubles the base stake for every lost round; the triple stake is only used from the second loss on
    void findPool(int[] sb_p, int[] t_p, int lost_time, int base_pool){
    	// Example: base 7 with lost_time 2 doubles twice to 28. Callers pass lost counts of 0 to
    	// 6, so the stake is at most 64 times the base.
    	int  tmp_sb = base_pool;
    	int  tmp_t = 0;
    	
  	      for(int i = 1; i <= lost_time; i ++){
  	    	    tmp_sb = tmp_sb * 2;    	    		
  	      }
  	      sb_p[0] = tmp_sb;
  	      
  	      // This is integer division, so the triple stake is truncated toward zero. It is computed
  	      // for every call but kept only from the second loss on.
  	      tmp_t = tmp_sb/(Allenum.Odds_User_Data.TRIPLEALL_ODDS.getValue() - 1); 
  	      if(lost_time >= 2) t_p[0] = tmp_t;
  	      else t_p[0] = 0;    	
    }
 
    
    /**
     * Divides the capacity by a fixed constant and truncates. Example: a capacity of 1000 gives 7,
     * while any capacity below the constant gives 0. A 0 base leaves every stake at 0, and
     * DiceRecommander then reports no recommendation.
     */
    int findBasedPool (int capacity){
    	double PAR = 131.133333334;
    	return (int)(capacity/PAR);
    }
    
    /**
     * Inner class, so each instance needs an enclosing DiceAnalyzer. It renders the string lists
     * in the item layout passed in and shrinks the text.
     */
    class MyAdapter extends ArrayAdapter<String> {
    	LayoutInflater inflator;

    	public MyAdapter(Context context, int textViewResourceId,
    	    List<String> objects) {
    	  super(context, textViewResourceId, objects);
    	}

    	/**
    	 * Lets ArrayAdapter build or reuse the row, then sets the android.R.id.text1 view to size
    	 * 10 in scaled pixels. If the layout lacks that id, the exception is swallowed and the row
    	 * keeps its default size.
    	 */
    	@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
    	  View view = super.getView(position, convertView, parent);
    	  try{
    	    TextView tv = view.findViewById(android.R.id.text1);
    	    tv.setTextSize(10);        
    		  } catch(Exception e) { }
    	    return view;
    	}
    }
        
}
